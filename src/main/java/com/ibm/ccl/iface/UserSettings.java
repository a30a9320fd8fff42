package com.ibm.ccl.iface;

import com.ibm.ccl.util.Info;
import com.ibm.psk.MessageCatalogue;
import com.ibm.psk.NLSServices;

import java.awt.Color;
import java.awt.Font;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * The UserSettings class is used to store the users GUI settings. These settings
 * may be saved to a ctgcfg.ini file.<br><br>
 *
 */
public class UserSettings {

  /**
   * The file version and level
   */
  public final static String CLASS_VERSION =
    "@(#) java/com/ibm/ccl/iface/UserSettings.java, " +
    "cd_cfg_ctgcfg, c920-bsf c920-20180312-1735";
  static final String copyright_notice =
    "Licensed Materials - Property of IBM 5724-I81,5725-B65 " +
    "(c) Copyright IBM Corp. 2002, 2012 All Rights Reserved. " +
    "US Government Users Restricted Rights - Use, duplication or " +
    "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  // property names
  private static final String HOME_PATH_KEY = "com.ibm.ctg.homepath";
  private static final String CTGCFG_FILENAME = "CTGCFG.INI";
  private static final String JAVA_HOME = "java.home"; // the variable used by java to determine java directory

  private static final String PROP_FONT_NAME = "FONT_NAME";
  private static final String PROP_FONT_SIZE = "FONT_SIZE";
  private static final String PROP_FONT_STYLE = "FONT_STYLE";
  private static final String PROP_FONT_COLOR = "FONT_COLOR";
  private static final String PROP_FONT_WARNING_COLOR = "FONT_WARNING_COLOR";
  private static final String PROP_BACKGROUND_COLOR =
    "BACKGROUND_COLOR";
  private static final String PROP_SAVE_ON_EXIT = "SAVE_ON_EXIT";

  // int returned when a property value cannot be used
  private static final int PROP_UNDEFINED = -99;

  // default values
  private final static Color DEFAULT_FONT_WARNING_COLOR = Color.red;
  private final static Color DEFAULT_FONT_COLOR = Color.black;
  private final static boolean DEFAULT_SAVE_ON_EXIT = true;

  /**
   * Reference to the font object
   */
  private static Font font;
  
  private static Font fontBold;

  /**
   * reference to the font colour object
   */
  private static Color fontColor;

  /**
   * Reference to the font warning colour object
   */
  private static Color fontWarningColor;

  /**
   * Reference to the background color object
   */
  private static Color backgroundColor;

  /**
   * Flag to indicate if the user wants to save the settings on exit
   */
  private static boolean saveOnExit;

  private static String absolutePath;

  private static Properties loadedSettings;

  private static boolean fileExists = false;

  private MessageCatalogue cat;

  /**
   * This is the constructor for the UserSettings class.<br><br>
   *
   */
  public UserSettings() {

    // All settings fields are static and shared by every instance. A new instance resets the
    // colours, the save flag and fileExists, but leaves font, fontBold and backgroundColor as any
    // earlier instance set them.
    fileExists = false;

    cat = NLSServices.getMessageCatalogue("resource"+Info.getFileSeperator()+"configtxt");

    // set the default values
    fontColor = DEFAULT_FONT_COLOR;
    fontWarningColor = DEFAULT_FONT_WARNING_COLOR;
    saveOnExit = DEFAULT_SAVE_ON_EXIT;

    // The file lives in the directory named by com.ibm.ctg.homepath, or in java.home when that is
    // unset or empty. For example, a home path of /opt/ctg gives /opt/ctg/CTGCFG.INI.
    String temp = System.getProperty(HOME_PATH_KEY, "");

    // if the HOME_PATH_KEY has not been set, use JAVA_HOME as the default
    if (temp.equals("")) {
      temp = System.getProperty(JAVA_HOME);
    }

    absolutePath = temp.concat(Info.getFileSeperator()).concat(CTGCFG_FILENAME);
    File settingsFile = new File(absolutePath);

    // try to load the CTGCFG.INI file
    if (settingsFile.exists()) {
      // fileExists becomes true only when the file both opened and parsed. saveSettings relies on
      // this flag before it reuses loadedSettings.
      if (loadSettings(settingsFile)) {
        fileExists = true;
      }
    }
  }

  /**
   * This method writes to the settings to the ctgcfg.ini file.<br><br>
   *
   * @return true if the settings were saved successfully
   */
  public boolean saveSettings() {

    // The font keys are written only when a font is set, because the font getters dereference
    // font. A colour whose getter returns null, such as a background colour that was never set, is
    // left out.
    Properties settings = new Properties();
    boolean success = true;

    // only store the user's settings if SAVE_ON_EXIT is true
    if (saveOnExit) {
      // add the font properties
      if (font != null) {
        String fontName = getFontName();
        if (fontName != null) {
          settings.setProperty(PROP_FONT_NAME, fontName);
        }

        String fontSize = new Integer(getFontSize()).toString();
        if (fontSize != null) {
          settings.setProperty(PROP_FONT_SIZE, fontSize);
        }

        String fontStyle = getFontStyleString();
        if (fontStyle != null) {
          settings.setProperty(PROP_FONT_STYLE, fontStyle);
        }
      }

      // add the font colour property
      String colour = getFontColorString();
      if (colour != null) {
        settings.setProperty(PROP_FONT_COLOR, colour);
      }

      // add the font warning colour property
      colour = getFontWarningColorString();
      if (colour != null) {
        settings.setProperty(PROP_FONT_WARNING_COLOR, colour);
      }

      // add the background colour property
      colour = getBackgroundColorString();
      if (colour != null) {
        settings.setProperty(PROP_BACKGROUND_COLOR, colour);
      }

    } else
    // otherwise write back the settings that were loaded from the file
    if (fileExists) {
      // With saving turned off, the properties last read from the file are written back unchanged,
      // so the user's earlier choices survive. This is the same object held in loadedSettings, so
      // the SAVE_ON_EXIT line added below also changes that object.
      settings = loadedSettings;
    }

    // save the user's choice for the SAVE_ON_EXIT setting
    settings.setProperty(PROP_SAVE_ON_EXIT, (new Boolean(getSaveOnExit())).toString());

    // the filename is always CTGCFG.INI
    File file = new File(absolutePath);
    BufferedOutputStream output = null;

    // get the output stream
    try {
      output = new BufferedOutputStream(new FileOutputStream(file));
    } catch (FileNotFoundException e) {
      success = false;
    }

    // save the settings
    try {
      // If the output stream could not be opened, output is still null here. store then throws,
      // the exception is caught below, and success stays false.
      settings.store(output, cat.getMessage("CTGCFGFILEHEADER"));
      output.close();
    } catch (Exception e) {
      success = false;
      // A stream that failed while writing is closed too.
      if (output != null) {
        try {
          output.close();
        } catch (IOException closeFailure) {
        }
      }
    }

    return success;
  }

  /**
   * This method loads a ctgcfg.ini file and sets the values.<br><br>
   *
   * @param file  The CTGCFG.INI file
   *
   * @return true if successful. False otherwise.
   */
  public boolean loadSettings(File file) {
    boolean success = true;

    Properties settings = new Properties();
    BufferedInputStream input = null;

    // get the input stream
    try {
      // If the file cannot be opened, input stays null. Nothing is loaded, and every property
      // lookup below returns null.
      input = new BufferedInputStream(new FileInputStream(file));
    } catch (FileNotFoundException e) {
      success = false;
    }

    // load the settings
    if (input != null) {
      try {
        settings.load(input);
        input.close();
      } catch (IOException e) {
        success = false;
        // A stream that failed while reading is closed too.
        try {
          input.close();
        } catch (IOException closeFailure) {
        }
      }
    }

    // get the name from the properties file
    String name = settings.getProperty(PROP_FONT_NAME);

    // get the size from the properties file
    String size = settings.getProperty(PROP_FONT_SIZE);
    if (size != null) {
      // translate the size to an integer
      int finalsize = processFontSizeString(size);

      // get the font style from the properties list
      size = settings.getProperty(PROP_FONT_STYLE);
      // The variable size is reused here to hold the style text.
      if (size != null) {
        // translate the style to an integer
        int finalstyle = processFontStyleString(size);

        // as long as we have a valid name, size, and style, we can create a font
        if (name != null && finalsize != PROP_UNDEFINED && finalstyle != PROP_UNDEFINED) {
          // A font is built only when name, size and style are all present and usable. A single
          // missing or bad value leaves the current font unchanged.
          setFont(new Font(name, finalstyle, finalsize));
        }
      }
    }

    // get the foreground colour from the properties list
    name = settings.getProperty(PROP_FONT_COLOR);
    if (name != null) {
      setColorString(name, PROP_FONT_COLOR);
    }

    // get the foreground warning colour from the properties list
    name = settings.getProperty(PROP_FONT_WARNING_COLOR);
    if (name != null) {
      setColorString(name, PROP_FONT_WARNING_COLOR);
    }

    // get the background colour from the properties list
    name = settings.getProperty(PROP_BACKGROUND_COLOR);
    if (name != null) {
      setColorString(name, PROP_BACKGROUND_COLOR);
    }

    // get the saveOnExit flag from the properties list
    name = settings.getProperty(PROP_SAVE_ON_EXIT);
    if (name != null) {
      setSaveOnExit(name);
    }

    // This is kept even when loading failed, in which case it holds only the properties read so
    // far, possibly none.
    loadedSettings = settings;

    return success;
  }

  /**
   * This method sets the current users Font.<br><br>
   */
  public void setFont(Font f) {
    // The font is rebuilt from its name, style and size, and a bold font is derived from it at the
    // same time. This keeps getFontBold in step with getFont.
    font = new Font(f.getName(), f.getStyle(), f.getSize());
    setFontBold(f);
  }
  
  /**
   * This method sets the bold Font.
   * 
   * @param f  the font the bold font is derived from
   */
  public void setFontBold(Font f) {
    // Only the name and size are taken from f. The style is always BOLD.
    fontBold = new Font(f.getName(), Font.BOLD, f.getSize());
  }

  /**
   * This method translates a string to a font size.<br><br>
   *
   * @param size  A string representing a font size
   *
   * @return A font size or PROP_UNDEFINED otherwise
   */
  public int processFontSizeString(String size) {

    // A stored size of "-99" parses to the same value as PROP_UNDEFINED, so the caller treats it
    // as unusable.
    int finalsize = PROP_UNDEFINED;

    try {
      finalsize = (new Integer(size)).intValue();
    } catch (NumberFormatException e) {
      finalsize = PROP_UNDEFINED;
    }

    return finalsize;
  }

  /**
   * This method translates a string to a font style.<br><br>
   *
   * @param style  A string representing a font style
   *
   * @return A font style or PROP_UNDEFINED otherwise
   */
  public int processFontStyleString(String style) {

    int finalstyle = PROP_UNDEFINED;

    if (style.equals("PLAIN")) {
      finalstyle = Font.PLAIN;
    } else if (style.equals("BOLD")) {
      finalstyle = Font.BOLD;
    } else if (style.equals("ITALIC")) {
      finalstyle = Font.ITALIC;
    } else if (style.equals("BOLD+ITALIC") || style.equals("ITALIC+BOLD")) {
      // Both spellings give style 3 (BOLD 1 + ITALIC 2), while getFontStyleString always writes
      // "BOLD+ITALIC".
      finalstyle = Font.BOLD + Font.ITALIC;
    } else {
      finalstyle = PROP_UNDEFINED;
    }

    return finalstyle;
  }

  /**
   * This method creates the font colour.<br><br>
   *
   * @param red    the red component (0-255)
   * @param green  the green component (0-255)
   * @param blue   the blue component (0-255)
   */
  public void setFontColor(int red, int green, int blue) {

    // An out-of-range component leaves the previous colour in place rather than throwing, as the
    // Color constructor would.
    if (red >= 0 && red < 256 && green >= 0 && green < 256 && blue >= 0 && blue < 256) {
      fontColor = new Color(red, green, blue);
    }
  }

  /**
   * This method creates the font warning colour.<br><br>
   *
   * @param red    the red component (0-255)
   * @param green  the green component (0-255)
   * @param blue   the blue component (0-255)
   */
  public void setFontWarningColor(int red, int green, int blue) {

    if (red >= 0 && red < 256 && green >= 0 && green < 256 && blue >= 0 && blue < 256) {
      fontWarningColor = new Color(red, green, blue);
    }
  }

  /**
   * This method creates the background colour.<br><br>
   *
   * @param red    the red component (0-255)
   * @param green  the green component (0-255)
   * @param blue   the blue component (0-255)
   */
  public void setBackgroundColor(int red, int green, int blue) {

    if (red >= 0 && red < 256 && green >= 0 && green < 256 && blue >= 0 && blue < 256) {
      backgroundColor = new Color(red, green, blue);
    }
  }

  /**
   * This method translates the colour string into 3 integers which are then
   * used to create the colours.<br><br>
   *
   * @param colors  the colour as "red,green,blue"
   * @param type    the property name of the colour to set
   */
  public void setColorString(String colors, String type) {

    boolean parsedOk = false;
    int red = PROP_UNDEFINED;
    int green = PROP_UNDEFINED;
    int blue = PROP_UNDEFINED;

    // find the first comma if it exists
    int pos = colors.indexOf(",");
    // pos must be greater than 0, so a value with a leading comma or no comma is ignored. For
    // example, "255, 0, 128" gives red 255, green 0 and blue 128.
    if (pos > 0) {
      // get the red value
      String redstring = colors.substring(0, pos).trim();

      // pass the rest of the string (minus the red)
      colors = colors.substring(pos + 1).trim();

      // find the 2nd comma
      pos = colors.indexOf(",");
      // Everything after the second comma is taken as blue, so "1,2,3,4" fails to parse and no
      // colour changes.
      if (pos > 0) {
        // get the green value
        String greenstring = colors.substring(0, pos).trim();
        // get the blue value
        String bluestring = colors.substring(pos + 1).trim();

        // translate to ints
        try {
          // Numbers outside 0-255 parse fine here but are dropped later by the range checks in the
          // setters.
          red = (new Integer(redstring)).intValue();
          green = (new Integer(greenstring)).intValue();
          blue = (new Integer(bluestring)).intValue();

          parsedOk = true;
        } catch (NumberFormatException e) {
          parsedOk = false;
        }
      }
    }

    // create the requested colour
    if (parsedOk != false) {
      // A type that matches none of the three colour keys is ignored without error.
      if (type.equals(PROP_FONT_COLOR)) {
        setFontColor(red, green, blue);
      } else if (type.equals(PROP_FONT_WARNING_COLOR)) {
        setFontWarningColor(red, green, blue);
      } else if (type.equals(PROP_BACKGROUND_COLOR)) {
        setBackgroundColor(red, green, blue);
      }
    }
  }

  /**
   * This method sets the save onexit value.<br><br>
   *
   * @param option  "true" to save the settings on exit
   */
  public void setSaveOnExit(String option) {
    // Only "true", in any letter case, gives true; null or any other text turns saving off.
    setSaveOnExit((new Boolean(option)).booleanValue());
  }

  /**
   * This method sets the save onexit value.<br><br>
   *
   * @param option  true to save the settings on exit
   */
  public void setSaveOnExit(boolean option) {
    saveOnExit = option;
  }

  /**
   * This method returns the users font.<br><br>
   *
   * @return the user's font
   */
  public Font getFont() {
    return font;
  }
  
  /**
   * This method returns the users bold font.
   * 
   * @return The user's bold font
   */
  public Font getFontBold() {
    return fontBold;
  }

  /**
   * This method returns the users font name.<br><br>
   *
   * @return the user's font name
   */
  public String getFontName() {
    return font.getName();
  }

  /**
   * This method returns the users font size.<br><br>
   *
   * @return the user's font size
   */
  public int getFontSize() {
    return font.getSize();
  }

  /**
   * This method returns the users font size.<br><br>
   *
   * @return the user's font size
   */
  public String getFontSizeString() {
    // Returns null instead of throwing when no font has been set yet.
    String fontSize = null;

    try {
      // throws if no font has been set
      font.getSize();
      fontSize = (new Integer(getFontSize())).toString();
    } catch (NullPointerException e) {
      fontSize = null;
    }

    return fontSize;
  }

  /**
   * This method returns the users font style.<br><br>
   *
   * @return the user's font style
   */
  public int getFontStyle() {
    return font.getStyle();
  }

  /**
   * This method returns the users font style.<br><br>
   *
   * @return the user's font style
   */
  public String getFontStyleString() {
    // getFontStyle dereferences font, so this throws when no font has been set. saveSettings calls
    // it only after checking that font is not null.
    int fontStyle = getFontStyle();

    String fontStyleString = null;

    if (fontStyle == Font.PLAIN) {
      fontStyleString = "PLAIN";
    } else if (fontStyle == Font.BOLD) {
      fontStyleString = "BOLD";
    } else if (fontStyle == Font.ITALIC) {
      fontStyleString = "ITALIC";
    } else if (fontStyle == Font.BOLD + Font.ITALIC) {
      fontStyleString = "BOLD+ITALIC";
    } else {
      // Any style value other than the four known ones is written as PLAIN, so the value always
      // reads back through processFontStyleString.
      fontStyleString = "PLAIN";
    }

    return fontStyleString;
  }

  /**
   * This method returns the users font color as a string of 3 numbers
   * separated by commas.<br><br>
   *
   * @return the font color
   */
  public String getFontColorString() {
    // Produces "r,g,b", for example "0,0,0" for the default black. It returns null when the colour
    // is unset.
    String colorString = "";

    try {
      String redString = (new Integer(fontColor.getRed())).toString();
      String greenString = (new Integer(fontColor.getGreen())).toString();
      String blueString = (new Integer(fontColor.getBlue())).toString();

      colorString = new String(redString + "," + greenString + "," + blueString);

    } catch (NullPointerException e) {
      colorString = null;
    }

    return colorString;
  }

  /**
   * This method returns the users font warning color as a string of 3 numbers
   * separated by commas.<br><br>
   *
   * @return the font warning color
   */
  public String getFontWarningColorString() {
    String colorString = "";

    try {
      String redString = (new Integer(fontWarningColor.getRed())).toString();
      String greenString = (new Integer(fontWarningColor.getGreen())).toString();
      String blueString = (new Integer(fontWarningColor.getBlue())).toString();

      colorString = new String(redString + "," + greenString + "," + blueString);

    } catch (NullPointerException e) {
      colorString = null;
    }

    return colorString;
  }

  /**
   * This method returns the users background color as a string of 3 numbers
   * separated by commas.<br><br>
   *
   * @return the background color
   */
  public String getBackgroundColorString() {
    String colorString = "";

    try {
      String redString = (new Integer(backgroundColor.getRed())).toString();
      String greenString = (new Integer(backgroundColor.getGreen())).toString();
      String blueString = (new Integer(backgroundColor.getBlue())).toString();

      colorString = new String(redString + "," + greenString + "," + blueString);

    } catch (NullPointerException e) {
      colorString = null;
    }

    return colorString;
  }

  /**
   * This method returns the user's font colour.<br><br>
   *
   * @return a font colour object
   */
  public Color getFontColor() {
    return fontColor;
  }

  /**
   * This method returns the user's font warning colour.<br><br>
   *
   * @return a font warning colour object
   */
  public Color getFontWarningColor() {
    return fontWarningColor;
  }

  /**
   * This method returns the user's background colour.<br><br>
   *
   * @return a background colour object
   */
  public Color getBackgroundColor() {
    return backgroundColor;
  }

  /**
   * This is the method that will let us know if the settings should be saved on exit.<br><br>
   *
   * @return true if we need to save on exit
   */
  public boolean getSaveOnExit() {
    return saveOnExit;
  }

  /**
   * This is the method that will let us know where the ctgcfg.ini file is.<br><br>
   *
   * @return the absolute path
   */
  public String getAbsolutePath() {
    return absolutePath;
  }
}
