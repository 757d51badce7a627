/*
 * Prints the fixed version string 1.9 to standard output.
 */
package air.com.radiosystemnetwork.radiosystemnetwork;

public class GetVersionCode {

	//The main function
	public static void main (String [] args) {
		System.out.println( "1.9" ); 
	}

}
