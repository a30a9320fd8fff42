package com.ibm.ccl.iface;

import com.ibm.ccl.util.Util;
import com.ibm.psk.MessageCatalogue;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.text.Document;

/**
 * This class provides a text field in which the user may enter a 24 hour based
 * time (i.e. hhmmss). The time is stored and returned by the getTime method as
 * a single string. If the incorrect number of characters is typed the default
 * time is used; a value outside of the range of times supplied is moved to the
 * nearest end of the range.
 */
public class TimeField extends JTextField {
    public static final String CLASS_VERSION = "@(#) java/com/ibm/ccl/iface/TimeField.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735";

    static final String copyright_notice = "Licensed Materials - Property of Example Vendor 5724-I81,5725-B65 (c) Copyright Example Vendor 2007, 2012 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

    private TimeModel timeModel;

    private String label;

    /**
     * JTextField's constructor calls createDefaultModel before this class's fields are set. myDoc
     * must keep having no initializer, or the document created there would be overwritten with
     * null.
     */
    private RestrictedEntryDocument myDoc;

    /**
     * Constructor. Creates a TimeField consisting of a text field which only
     * allows up to six numeric characters to be entered, in an hhmmss format.
     * The initial time shown is currentTime and the range of acceptable times
     * lies between minTime and maxTime inclusive, all given in seconds.
     *
     * The 'label' is used to display messages to the user if the time they
     * have entered is not accepted.
     *
     * @param label -
     *            The text that will be displayed in any error messages issued
     *            to the user.
     * @param currentTime -
     *            The initial value which will be displayed in the field.
     * @param minTime -
     *            The smallest possible value the user can enter.
     * @param maxTime -
     *            The largest possible value the user can enter.
     */
    public TimeField(String label, int currentTime, int minTime, int maxTime) {
        timeModel = new TimeModel(currentTime, minTime, maxTime);
        this.label = label;
        this.setColumns(6);
        // No-op when createDefaultModel has already created the document. It only guards the case
        // where it has not.
        initialiseDocument();
        // Show the current time by default.
        this.setText(timeModel.getValue());
        // The text is re-parsed whenever focus changes, so an out-of-range entry is clamped and
        // the warning shown before focus moves on.
        addFocusListener(new FocusListener() {
            @Override
            public void focusGained(FocusEvent e) {
                update();
                setCaretPosition(0);
            }

            @Override
            public void focusLost(FocusEvent e) {
                update();
            }
        });
    }

    @Override
    protected Document createDefaultModel() {
        initialiseDocument();
        return myDoc;
    }

    /**
     * Parses the current text first, so an edit made without a focus change is applied, and may
     * raise the warning, before the value is returned.
     */
    public String getTime() {
        update();
        return timeModel.getValue();
    }

    /**
     * Text of the wrong length, or text that is not numeric, becomes the default time. An empty
     * entry does this without a warning.
     */
    public void setTime(String timeToSet) {
        timeModel.setValue(timeToSet);
        this.setText(timeModel.getValue());
        checkForChange(timeToSet, timeModel.getValue());
    }

    private void initialiseDocument() {
        if (myDoc == null) {
            myDoc = new RestrictedEntryDocument();
            myDoc.setMaxLength(6);
            myDoc.setIncludeChars("0123456789");
        }
    }

    // Fetches the text, converts it to a time and sets it on the
    // field.
    private void update() {
        setTime(this.getText());
    }

    /**
     * Compares the value the user entered with the value the model accepted.
     * If they differ, i.e. the entry was moved into the allowed range or
     * replaced by the default, a warning is issued to the user.
     */
    private void checkForChange(String valueEntered, String acceptedValue) {
        // Warns only when a non-empty entry was altered. It also marks the settings as changed,
        // because the stored value now differs from what was loaded.
        if (!valueEntered.equals(acceptedValue) && !valueEntered.equals("")
            && !acceptedValue.equals("")) {
            ConfigTool.setSettingsChangedOnLoad(true);
            MessageCatalogue cat = ConfigTool.getMessageCatalogue();
            Container anAncestor = this.getTopLevelAncestor();
            String message = cat.getMessage("TIMEERRORTITLE", label);
            String explanation = message;
            explanation += "\n" + cat.getMessage("TIMEERRORDESCRIP1", label)
                           + "\n"
                           + cat.getMessage("TIMEERRORDESCRIP2",
                                            timeModel.getMinimumValue(),
                                            timeModel.getMaximumValue()) + "\n"
                           + cat.getMessage("TIMEERRORDESCRIP3");
            CFGYesNoDialog cfgdb = null;
            // While the main frame is not yet visible, the dialog gets its own white background
            // and large bold font.
            if (ConfigTool.f.isVisible()) {
                cfgdb = new CFGYesNoDialog(anAncestor, message,
                    explanation, JOptionPane.WARNING_MESSAGE, JOptionPane.DEFAULT_OPTION, false);
            } else {
                cfgdb = new CFGYesNoDialog(anAncestor, message,
                    explanation, JOptionPane.WARNING_MESSAGE, JOptionPane.DEFAULT_OPTION, Color.white, null, new Font(
                        "sansserif", Font.BOLD, 18), false);
            }
            Vector buttons = cfgdb.getButtons();
            cfgdb.getDialog().getAccessibleContext().setAccessibleName(message);
            Util.setAccessibleFeatures(((JButton) buttons.get(0)),
                                       "ERRORTITLEOKBUTTONACCESSIBLENAME",
                                       "ERRORTITLEOKBUTTONACCESSIBLEDESCRIPTION", cat);
            cfgdb.showDialog();
        }
    }
}
