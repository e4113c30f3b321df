// Stand-in for the Bukkit API (stubs/): chat colour codes.
package org.bukkit;

public final class ChatColor
{
    /** The codes that may follow the colour character: colours 0-f, formats k-o and reset r. */
    private static final String CODES = "0123456789AaBbCcDdEeFfKkLlMmNnOoRr";

    private ChatColor()
    {
    }

    /** Turns the alternate character before a code into '§', the code in lower case. */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate)
    {
        char[] text = textToTranslate.toCharArray();
        for (int i = 0; i < text.length - 1; i++)
        {
            if (text[i] == altColorChar && CODES.indexOf(text[i + 1]) >= 0)
            {
                text[i] = '\u00A7';
                text[i + 1] = Character.toLowerCase(text[i + 1]);
            }
        }
        return new String(text);
    }
}
