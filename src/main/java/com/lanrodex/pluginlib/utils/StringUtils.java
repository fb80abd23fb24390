package com.lanrodex.pluginlib.utils;

public class StringUtils {
    private static final String EMPTY_STRING = "";

    public static String getNonNullString(final String s){
        if(s != null)
            return s;
        else
            return EMPTY_STRING;
    }

    // Returns true when the string is non-null and has at least one character
    public static boolean isEmptyString(final String s){
        if((s != null) && (s.length() > 0))
            return true;
        else
            return false;
    }
    
    /**
     * Split the given string by all the spaces it found in it.
     *
     * @param s the string to split by spaces
     * @return string array with the strings split by spaces.
     */
    public static String[] splitBySpaces(final String s){
    	// s must not be null. A run of whitespace counts as one separator. Leading whitespace
    	// gives an empty first element (" a b" gives ["", "a", "b"]), while trailing whitespace
    	// adds nothing.
    	return s.split("\\s+");
    }
    
    /**
     * Match the given string against the given regular expression.
     * @param regex String having the regular expression to match for
     * @param s String to be analyzed against the regex
     * @return True if the whole given string matches the given regex, False
     * otherwise.
     */
    
    public static boolean matchRegex(String regex, String s){
    	// The pattern is compiled on every call, and an invalid regex throws
    	// PatternSyntaxException.
    	return s.matches(regex);
    }
}
