package string_util;

public class StringUtil {

  /**
   * Set the first letter of a string to uppercase and return the result
   * 
   * Utility method.
   */
  public static String capitalize(String label) {
    String returnValue = "";
    
    // Empty input gives an empty string; null input throws NullPointerException.
    if (label.length() > 0) {
      // Uppercasing uses the default locale.
      String first = label.substring(0,1).toUpperCase();
      
      String rest = "";
      if (label.length() > 1) {
        rest = label.substring(1);
      }
      returnValue = first + rest;
    }
    
    return returnValue;
  }
}
