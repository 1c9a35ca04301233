import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A small frame that shows the program's name. Closing it only hides it, so Preferences_Script
 * can show this same instance again each time About is chosen.
 */
public class AboutBox extends JFrame {

    protected JLabel titleText;

    public AboutBox() {
	    super( "About" );
	    getContentPane().setLayout( new BorderLayout( 10, 10 ) );

	    titleText = new JLabel( "Preferences Script" );
	    JPanel textPanel = new JPanel( new FlowLayout( FlowLayout.CENTER, 10, 10 ) );
	    textPanel.add( titleText );

	    getContentPane().add( textPanel, BorderLayout.CENTER );

	    setSize( 250, 100 );
	    setLocation( 20, 40 );
    }

}
