package com.ibm.ccl.iface;

import com.ibm.psk.MessageCatalogue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * Wraps a modal JOptionPane, applies colours, fonts and translated button labels, and exposes its
 * buttons and input field.
 */
public class CFGYesNoDialog {
  
  public static final String CLASS_VERSION =
    "@(#) java/com/ibm/ccl/iface/CFGYesNoDialog.java, cd_cfg_ctgcfg, c920-bsf c920-20180312-1735";


static final String copyright_notice = 
   "Licensed Materials - Property of IBM "
  +"5724-I81,5725-B65 "
  +"(c) Copyright IBM Corp. 2002, 2012 "
  +"All Rights Reserved. "
  +"US Government Users Restricted Rights - Use, duplication or "
  +"disclosure restricted by GSA ADP Schedule Contract with "
  +"IBM Corp.";

  /**
   * Private, so a dialog can only be built through the parameterised constructors.
   */
  private CFGYesNoDialog(){} // It shouldn't be possible to instantiate this class without 
			       // the paramters below.

  private Component parent;
  private String title;
  private String message;
  private int optionType;
  private int messageType;
  private Color backgroundColour;
  private Color foregroundColour;
  private Font font;

  private JOptionPane popup;
  private JDialog dialog;


  private Vector<JButton> buttons;

  private JTextField inputBoxReference;

  /**
  * constructor  - builds a simple yes/no dialog with no special colours or fonts.
  *
  * @param parent parent component
  * @param title text to be used as the dialog title
  * @param message body text for the dialog
  * @param messageType specifies the style of dialog required - warning or information for example
  * @param optionType specifies the options that will be available on the dialog - yes/no or yes/no/cancel
  * @param wantsInput if set to true the dialog will provide a textfield in which input can be typed
  **/
  public CFGYesNoDialog(Component parent, String title, String message, int messageType, int optionType
    ,boolean wantsInput){
    createComponents(parent, title, message, messageType, optionType, null, null, null, wantsInput);
  }

  /**
  * constructor
  *
  * @param parent parent component
  * @param title text to be used as the dialog title
  * @param message body text for the dialog
  * @param messageType specifies the style of dialog required - warning or information for example
  * @param optionType specifies the options that will be available on the dialog - yes/no or yes/no/cancel
  * @param backgroundColour specifies the colour for then buttons and background of the dialog
  * @param foregroundColour specifies the colour of all fonts on the dialog
  * @param font specifies the font for the dialog
  * @param wantsInput if set to true the dialog will provide a textfield in which input can be typed
  **/
  public CFGYesNoDialog(Component parent, String title, String message, int messageType, int optionType
     ,Color backgroundColour, Color foregroundColour, Font font, boolean wantsInput){
    createComponents(parent, title, message, messageType, optionType, backgroundColour, foregroundColour, font, wantsInput);
  }


  private void createComponents(Component parent, String title, String message, int messageType, int optionType
     ,Color backgroundColour, Color foregroundColour, Font font, boolean wantsInput){
    // Created before getReferences fills it; the order of entries follows the component traversal
    // order.
    buttons = new Vector<JButton>();
    
    this.parent = parent;
    this.title = title;
    this.message = message;
    this.optionType = optionType;
    this.messageType = messageType;
    this.backgroundColour = backgroundColour;
    this.foregroundColour = foregroundColour;
    this.font = font;
    
    popup = new JOptionPane(message, messageType, optionType);

    // Changing wantsInput makes the pane build its components again, with an input field, so this
    // must come before they are styled and before getReferences captures them.
    popup.setWantsInput(wantsInput);
  
    popup.setBackground(getBackground());
      
    // The dialog wraps the pane, so it can only be created after the pane exists.
    dialog = popup.createDialog(this.parent, this.title);

    // A JDialog is not a JComponent, so setDialogColour skips it; its background is set here
    // directly.
    dialog.setBackground(getBackground());

    dialog.setModal(true);
  
    setDialogColour(popup);
  
    setDialogFont(dialog);
    
    setDialogFontColour(dialog);
    
    getReferences(dialog);

    // Shrinks capacity to the number of buttons found; the contents stay the same.
    buttons.trimToSize();

    // Relies on getReferences having filled buttons in on-screen order, so index 0 is the first
    // option.
    translateButtons();
  
    dialog.setSize(dialog.getPreferredSize());
  }



  /**
  * method showDialog() will display the configured dialog
  * @return the dialog option selected by the user
  **/
  public int showDialog(){

    dialog.pack();

    // Adds 10% to the packed height, so 200 pixels becomes 220.
    dialog.setSize(dialog.getWidth(), (int)((dialog.getHeight())*1.1));
      
    // The dialog is modal, so this call blocks until the dialog closes.
    dialog.show();
  
    Integer selected = (Integer)popup.getValue();

      // A null value means the dialog closed without a button press, which is reported as
      // CANCEL_OPTION.
      if (selected == null)
        return JOptionPane.CANCEL_OPTION;

      return selected.intValue();
  }


  
  /**
  * method showInputDialog() will display the configured dialog
  * @return the text typed by a user regardless of which button was pressed.   This could be null.
  **/
  public String showInputDialog(){

    dialog.show();

    String response = (String)popup.getInputValue();
      
    parent.repaint();

    // "uninitializedValue" is the value JOptionPane.UNINITIALIZED_VALUE, meaning no input was
    // committed. The case-insensitive match also turns typed text equal to it into null.
    if(response != null && 								// If the user doesn't type anything here
       !response.equalsIgnoreCase("uninitializedValue"))
    {
        return response;
    }
    return null;

  }  


  /**
  * method showOptionsDialog() will display the configured dialog
  * @return the option selected from a drop-down list of options
  **/
  public Object showOptionsDialog(){

    dialog.show();

    Object response = popup.getInputValue();
      
    parent.repaint();

    if(response == null){
        return null;
    }
    // The uninitialised marker means no value was chosen.
    if(response == JOptionPane.UNINITIALIZED_VALUE){
        return null;
    }

   return response;
  }  

  public void setWidth(int newWidth){
    dialog.setSize(newWidth, dialog.getHeight());
  }

  public void enableInput(){
  	popup.setWantsInput(true);
  }
  public void setHeight(int newHeight){
    dialog.setSize(dialog.getWidth(), newHeight);
  }

  public void setSize(int newWidth, int newHeight){
    dialog.setSize(newWidth, newHeight);
  }

  /**
  * method setFont will take a font and set that to be used for all elements on the dialog
  * @param newFont the font that should be used for all text by the dialog
  **/
  public void setFont(Font newFont){
     if(newFont != null){
       font = newFont;          
       setDialogFont(dialog);  
     }
  }

  /**
  * setBackground is used to specify the colour of the buttons and background of the dialog
  * @param newColour the colour to be used as the background for the dialog
  **/
  public void setBackground(Color newColour){
    if(newColour != null){
      backgroundColour = newColour;  
      // Unlike the constructor, which starts from the pane, this walks the whole dialog tree. A
      // null colour leaves everything unchanged.
      setDialogColour(dialog);      
    }
  }

  /**
  * setForeground is used to specify the colour of the text used on the dialog
  * @param newColour the colour to be used for the text of the dialog
  **/
  public void setForeground(Color newColour){
    if(newColour != null){
      foregroundColour = newColour;    
      setDialogFontColour(dialog);    
    }
  }

  /**
  * method getButtons will return a Vector of references to the buttons used by the dialog
  * @return the vector containing all the buttons
  **/
  public Vector<JButton> getButtons(){
    return buttons;
  }

  /**
  * getDialog will return a reference to the dialog itself
  * @return the dialog being used
  **/
  public JDialog getDialog(){
  	return dialog;
  }
  
  /**
  * getInputField will return a reference to the text field the user can insert input to, if one was requested
  * @return the input fields reference, or null if one was not requested
  **/
  public JTextField getInputField(){
  	return inputBoxReference;
  }

  /**
  * setSelectionValues - sets the values that are displayed to the user when showing a dialog of type showOptionsDialog()
  * from which the user can select one option
  * @param options the values to display to the user for them to be able to select one of the values
  **/  
	public void setSelectionValues(Object[] options){
		popup.setSelectionValues(options);
		// The pane builds its components again, so they are styled, found and translated again.
		setDialogColour(popup);
		setDialogFont(dialog);
		setDialogFontColour(dialog);
		buttons.clear();
		inputBoxReference = null;
		getReferences(dialog);
		translateButtons();
		dialog.setSize(dialog.getPreferredSize());
	}

  
  
    /**
    * method getBackground is a convenience method used internally to return the colour to be used for the background of the
    * dialog.  Used by any operation that needs to decide the colour to be used for this purpose.
    * @return the colour if one was supplied to this dialog, otherwise the colour used for the rest of the configuration tool.
    **/
    private Color getBackground(){
      // Falls back to the configuration tool's interface colour when none was supplied.
      if(backgroundColour != null){
         return backgroundColour;
      } else {
         return ConfigTool.getInterfaceColour();         
      }
    }
  
    /**
    * method getFont is a convenience method that will return the font to be used for text displayed on the dialog.
    * @return the font if one was supplied to this dialog, otherwise the font used for the rest of the configuration tool.
    **/
    private Font getFont(){
      if (font != null){
         return font;
      } else {
         return ConfigTool.getInterfaceFont();         
      }
    }
  
    /**
    * method getForeground is a convenience method used internally to return the colour to be used for text
    * @return the colour if one was supplied to this dialog, otherwise the colour used for the rest of the configuration tool.
    **/     
     private Color getForeground(){
       if(foregroundColour != null){
         return foregroundColour;   
       } else {
         return ConfigTool.getInterfaceFontColour();         
       }
     }
  
     /**
     * method setDialogColour is a method used internally to visit each component on the dialog and set it's background colour
     * This method operates recursively.  The root call should be to pass a reference to the dialog itself.
     * @param root the root component for the background to be set for all components referenced by the dialog
     **/
     private void setDialogColour(Component root){
       if(root == null){
         return;
       }
       
 
       Component component[] = null;
       
       // Plain Containers are only traversed, not coloured, because only JComponents are updated.
       if(root instanceof JComponent){
  
         JComponent controlComponent = (JComponent)root;
           
         controlComponent.setBackground(getBackground());    
       }
  
       if(root instanceof Container){
         component = ((Container)root).getComponents();
       }
  
  
       if(component != null){
  
         int pointer;
  
         // Depth-first, so every nested component gets the colour, not just direct children.
         for (pointer = 0; pointer < component.length; pointer++){
              setDialogColour(component[pointer]);
         }
  
       }
  
     }
  
     /**
     * method setDialogFont is a method used internally to visit each component on the dialog and set it's font
     * This method operates recursively.  The root call should be to pass a reference to the dialog itself.
     * @param root the root component for the font to be set for all components referenced by the dialog
     **/  
     private void setDialogFont(Component root){
       if(root == null){
         return;
       }
  
       Component component[] = null;
  
       if(root instanceof JComponent){
         JComponent controlComponent = (JComponent)root;
  
         // When neither a dialog font nor an interface font is set, existing fonts are left alone.
         if(getFont() != null){
                controlComponent.setFont(getFont());   	   
         }
       }
  
       if(root instanceof Container){
         component = ((Container)root).getComponents();
       }
  
       if(component != null){
  
         int pointer;
  
         for (pointer = 0; pointer < component.length; pointer++){
              setDialogFont(component[pointer]);
         }
  
       }
  
     }
  
     /**
     * method setDialogFontColour is a method used internally to visit each component on the dialog and set it's text colour
     * This method operates recursively.  The root call should be to pass a reference to the dialog itself.
     * @param root the root component for the foreground colour to be set for all components referenced by the dialog
     **/    
     private void setDialogFontColour(Component root){
       if(root == null){
         return;
       }
  
       Component component[] = null;
  
       if(root instanceof JComponent){
         JComponent controlComponent = (JComponent)root;
  
         // A null foreground from both sources leaves text colours unchanged.
         if(getForeground() != null){
                controlComponent.setForeground(getForeground());   	   
         }
       }
  
       if(root instanceof Container){
         component = ((Container)root).getComponents();
       }
  
       if(component != null){
  
         int pointer;
  
         for (pointer = 0; pointer < component.length; pointer++){
              setDialogFontColour(component[pointer]);
         }
  
       }
  
     }
  
     /**
     * method getReferences is a method used internally to visit each component on the dialog and retrieve a reference to each button and input field
     * This method operates recursively.  The root call should be to pass a reference to the dialog itself.
     * @param root the root component for all components referenced by the dialog
     **/
     private void getReferences(Component root){
  
       if(root == null){
         return;
       }
  
       Component component[] = null;
  
       // The arrow button of a selection list's combo box is not one of the dialog's options.
       if(root instanceof JButton && !(root.getParent() instanceof JComboBox)){
         JButton button = (JButton)root;    
  
         // Buttons are appended in depth-first order. That order is what translateButtons indexes
         // by.
         buttons.add(button);
  
       }
  
       if(root instanceof JTextField){
       	 // If more than one text field exists, the last one found in traversal order is kept.
       	 inputBoxReference = (JTextField)root;    
       }
  
       if(root instanceof Container){
         component = ((Container)root).getComponents();
       }
  
       if(component != null){
  
         int pointer;
  
         for (pointer = 0; pointer < component.length; pointer++){
              getReferences(component[pointer]);
         }
  
       }
  
     }
  
     /**
     * method translateButtons is used internally to translate the text on the buttons from english
     **/
     private void translateButtons(){
       MessageCatalogue catalogue = ConfigTool.getMessageCatalogue();
  
       // Each case needs at least as many buttons as it indexes, or get throws. Option types not
       // listed keep the pane's own labels.
       switch(optionType){
         case JOptionPane.DEFAULT_OPTION:
           buttons.get(0).setText(catalogue.getMessage("OKBUTTON"));
           break;
         case JOptionPane.YES_NO_OPTION:
           buttons.get(0).setText(catalogue.getMessage("YESBUTTON"));
           buttons.get(1).setText(catalogue.getMessage("NOBUTTON"));
           break;
         case JOptionPane.YES_NO_CANCEL_OPTION:
           buttons.get(0).setText(catalogue.getMessage("YESBUTTON"));
           buttons.get(1).setText(catalogue.getMessage("NOBUTTON"));
           buttons.get(2).setText(catalogue.getMessage("CANCELBUTTON"));
           break;
         case JOptionPane.OK_CANCEL_OPTION:
           buttons.get(0).setText(catalogue.getMessage("OKBUTTON"));
           buttons.get(1).setText(catalogue.getMessage("CANCELBUTTON"));
           break;
       }
  
     }
}
