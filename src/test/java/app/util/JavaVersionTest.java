/*
 * Checks that isVersionAtLeast compares dotted and underscored parts numerically and gives false,
 * not an exception, for null or non-numeric versions.
 */
package app.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class JavaVersionTest
{
    @Test
    public void comparesDottedAndUnderscoredVersions()
    {
        assertTrue(JavaVersion.isVersionAtLeast("1.4.2", "1.3"));
        // Equal versions pass, and the underscore part is compared too: _04 is below _05.
        assertTrue(JavaVersion.isVersionAtLeast("1.4.2_05", "1.4.2_05"));
        assertFalse(JavaVersion.isVersionAtLeast("1.4.2_04", "1.4.2_05"));
        assertFalse(JavaVersion.isVersionAtLeast("1.3", "1.4"));
    }

    @Test
    public void nullOrNonNumericVersionsGiveFalse()
    {
        assertFalse(JavaVersion.isVersionAtLeast(null, "1.3"));
        assertFalse(JavaVersion.isVersionAtLeast("1.4", null));
        assertFalse(JavaVersion.isVersionAtLeast("1.x", "1.3"));
    }
}
