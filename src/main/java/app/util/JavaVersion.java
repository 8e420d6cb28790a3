package app.util;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Utility class to determine java version and vendor information.
 * This class provide methods for Java version/vendor detection.
 * See {@link #isJavaVersionAtLeast(String)} to determine if the
 * runtime environment is a particular version.
 */
public class JavaVersion
{
    private static String[] versionTokens;
    
    static {
        versionTokens = new String[6];
        versionTokens[0]
            = unmask("").intern();
        versionTokens[1]
            = unmask("").intern();
        versionTokens[2]
            = unmask("").intern();
        versionTokens[3]
            = unmask("").intern();
        versionTokens[4]
            = unmask("").intern();
        versionTokens[5]
            = unmask("").intern();
    }
    
    /**
     * Reverses the character masking applied to stored text.
     */
    private static String unmask(String masked)
    {
        char[] chars = masked.toCharArray();
        int[] key = {64, 120, 45, 45, 69};
        for (int i = 0; i < chars.length; i++)
            chars[i] = (char)(chars[i] ^ key[i % key.length]);
        return new String(chars);
    }
    
    
    /**
     * Compares the java version against the given major/minor
     * string value of a version number.  
     * Examples are "1.4.2" or "1.3". 
     * If the running java version is equal to or
     * more recent than that given in <code>jdkVersion</code> 
     * then this method will return true.  
     * 
     * The string value format must be a series of tokenized 
     * numeric values.
     *
     * @return    true if running on java version 
     * <code>jdkVersion</code> or newer.
     */
    public static boolean isJavaVersionAtLeast(String jdkVersion) 
    {
        try {
            String javaVersion = System.getProperty(versionTokens[0]);
            return isVersionAtLeast(javaVersion, jdkVersion);
        } catch (SecurityException se) {
            return false;
        }
    }


    /**
     * Attempts to locate which vendor created the jvm
     * @return    integer flag representing the vendor, or -1 if unknown
     */
    public static int detectVendor() {
        try {
            int javaVendorType = -1;
            String vendor = System.getProperty(versionTokens[4]);
            if (vendor.indexOf(versionTokens[5]) != -1 || vendor.indexOf(versionTokens[2]) != -1) {
                javaVendorType = 0;
            } else if (vendor.indexOf(versionTokens[3]) != -1 || vendor.indexOf(versionTokens[1]) != -1) {
                javaVendorType = 1;
            }

            return javaVendorType;
        } catch (SecurityException se) {
            return -1;
        }
    }


    public static boolean isVersionAtLeast(
        String targetVersion, String minimumVersion) {
        boolean atLeast = true;

        if (targetVersion == null || minimumVersion == null) {
            atLeast = false;
        } else {
            int[] targetParts = null;
            int[] minimumParts = null;
            try {
                targetParts = parseVersion(targetVersion);
                minimumParts = parseVersion(minimumVersion);
            } catch (NumberFormatException nfe) {
                targetParts = null;
                minimumParts = null;
                atLeast = false;
            }

            if (targetParts != null && minimumParts != null) {
                final int minCount =
                    Math.min(targetParts.length, minimumParts.length);
                for (int idx = 0;
                    idx < minCount && atLeast;
                    idx++) {
                    // a higher component decides the comparison
                    if (targetParts[idx] > minimumParts[idx]) {
                        break;
                    }
                    if (targetParts[idx] < minimumParts[idx]) {
                        atLeast = false;
                    }
                }
            }
        }
        return atLeast;
    }


    /**
     * Removes all separators in the version string, then returns the
     * tokens as an array of integers.
     * @throws NumberFormatException thrown if string produces any token
     *  that is not non-numeric or the string contains negative numbers.
     *
     * @return    an array of integers, each value is a token.
     */
    private static int[] parseVersion(String content)
        throws NumberFormatException
    {
        Vector tokens = new Vector();
        StringTokenizer st = new StringTokenizer(content, ".", false);
        while (st.hasMoreTokens()) {
            String str = st.nextToken();
            StringTokenizer subTokens = new StringTokenizer(str, "_", false);
            while (subTokens.hasMoreTokens()) {
                tokens.addElement(subTokens.nextToken());
            }
        }

        int[] version = new int[tokens.size()];
        for (int idx = 0; idx < tokens.size(); idx++) {
            version[idx] = Integer.parseInt((String)tokens.elementAt(idx));
        }

        return version;
    }
}
