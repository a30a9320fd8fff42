/*
 * Scroll pane that shows a local HTML file in a read-only editor and follows clicked links. A
 * click swaps in a wait cursor and queues a PageLoader on the event thread. The loader runs twice:
 * first it loads the linked page into a new editor, then it restores the saved cursor and
 * repaints.
 */
package com.ibm.ccl.iface;

import java.awt.Container;
import java.awt.Cursor;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.Document;

/**
 * A scroll pane showing an HTML page whose links can be followed.
 */
class HtmlPane extends JScrollPane implements HyperlinkListener {

    public static final String CLASS_VERSION = "@(#) java/com/ibm/ccl/iface/HtmlPane.java, client_code, c000, c000-20040505 1.8 01/05/15 17:44:39"; //$NON-NLS-1$

    static final String copyright_notice =
    "Licensed Materials - Property of IBM " +
    "5724-I81,5725-B65 " +
    "(c) Copyright IBM Corp. 1999, 2012 " +
    "All Rights Reserved. " +
    "US Government Users Restricted Rights - " +
    "Use, duplication or disclosure restricted by " +
    "GSA ADP Schedule Contract with IBM Corp.";

  /**
   * Current editor. It is replaced on each successful link load and stays null if the first page
   * fails to load.
   */
  JEditorPane html;
  
	public HtmlPane(String fileName) {
	  	super();
  	
  		try {
  			// A relative file name resolves against the working directory before it is turned into
  			// a file URL.
  			String f = new File(fileName).getAbsolutePath();
  			String pageURLString = "file:///" + f; //$NON-NLS-1$
  			// validates the URL before loading the page
  			new URL(pageURLString);
  			html = new JEditorPane(pageURLString);
  			html.setEditable(false);
  			html.addHyperlinkListener(this);
  			this.setViewportView(html);
			} catch (MalformedURLException e) {
  			System.out.println("Malformed URL: " + e); //$NON-NLS-1$
  		} catch (IOException e) {
  			System.out.println("IOException: " + e); //$NON-NLS-1$
  		}
	}

  public void hyperlinkUpdate(HyperlinkEvent e) {
  	// Only clicks load pages; hover enter and exit events are ignored.
  	if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED)
    	linkActivated(e.getURL());
  }
	

  /**
   * Shows the wait cursor and schedules the linked page to be loaded.
   */
  protected void linkActivated(URL u) {
  	Cursor c = html.getCursor();
    Cursor waitCursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
    html.setCursor(waitCursor);
    SwingUtilities.invokeLater(new PageLoader(u, c, this));
  }
  //---------------------------------------------------------------------
  //                    Inner class declarations
  	/**
   *  A Runnable to load pages.
   */
  class PageLoader implements Runnable {

		PageLoader(URL url, Cursor cursor, HtmlPane parent) {
  		u = url; c = cursor; p = parent;
    }

		public void run() {
  		// Second pass: puts the cursor saved in linkActivated back on the current editor.
  		if (u == null) {
      	// restore the original cursor
        html.setCursor(c);          

        Container parent = html.getParent();
				parent.repaint();
      } else {
        Document doc = html.getDocument();
       	// The listener is detached first so the old editor stops reacting while it is being
       	// replaced.
       	html.removeHyperlinkListener(p);
        try {
        	html = new JEditorPane(u);
          html.setEditable(false);
          html.addHyperlinkListener(p);
          setViewportView(html);
        } catch (IOException ioe) {
       		// The constructor threw before the assignment, so html is still the old editor. Its
       		// previous document is put back and the listener re-added.
       		html.setDocument(doc);
          html.addHyperlinkListener(p);
          getToolkit().beep();
        } finally {
        	// schedule the cursor to revert after the paint has happened.
          u = null;
          // Clearing u makes the rerun take the cursor-restoring branch, which then runs after the
          // queued painting of the new page.
          SwingUtilities.invokeLater(this);
        }
      }
    }
    URL u;
    Cursor c;
    HtmlPane p;
  }
  
}
