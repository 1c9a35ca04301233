/*
 * Builds a small window with a left-aligned line of text above a right-aligned OK button, using
 * 10-pixel gaps in both the border layout and the flow panels.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class PrefPane extends JFrame {

    protected JButton okButton;
    protected JLabel prefsText;

    public PrefPane() {
	    getContentPane().setLayout( new BorderLayout(10, 10 ) );
	
	    prefsText = new JLabel( "Preferences Script Preferences..." );
	    JPanel textPanel = new JPanel( new FlowLayout( FlowLayout.LEFT, 10, 10 ) );
	    textPanel.add(prefsText);
	
	    getContentPane().add( textPanel, BorderLayout.NORTH );

	    okButton = new JButton( "OK" );
	    JPanel buttonPanel = new JPanel( new FlowLayout( FlowLayout.RIGHT, 10, 10 ) );
	    buttonPanel.add( okButton );
	    okButton.addActionListener( new ActionListener() {
			    public void actionPerformed( ActionEvent newEvent ) {
					    // Hides rather than disposes, so the same frame can be shown again by a
					    // later setVisible(true).
					    setVisible( false );
				    }
		    } );
	    getContentPane().add( buttonPanel, BorderLayout.SOUTH );

	    // The constructor never makes the frame visible; the caller must.
	    setSize(390, 129);
	    setLocation( 20, 40 );
    }

}
