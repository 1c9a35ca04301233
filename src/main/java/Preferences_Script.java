/*
 * Builds a fixed-layout window of checkboxes and a slider. When Save is pressed, it writes
 * matching macOS defaults settings through commands and then kills the Dock or Finder process so
 * that it restarts with them. The constructor loads localized strings, builds the menu actions and
 * menus, and registers handlers for the application menu's About, Preferences and Quit items. It
 * then places every control at absolute coordinates and starts a timer that mirrors the slider
 * into a percentage label. The About box and preferences pane are created lazily by those handlers
 * and kept in fields for reuse, while the File and Edit menu actions only print their names.
 */
import com.apple.eawt.Application;
import com.apple.eawt.ApplicationAdapter;
import com.apple.eawt.ApplicationEvent;

import java.awt.Checkbox;
import java.awt.Font;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JSlider;
import javax.swing.KeyStroke;
import javax.swing.Timer;

public class Preferences_Script extends JFrame{
	private  JButton setup;
	/**
	 * AWT checkboxes are read with getState() only when Save is pressed, so toggling one changes
	 * nothing until then.
	 */
	private Checkbox TwoDDock;
	private Checkbox StackGradint;
	private Checkbox FinderQuit;
	private Checkbox DragWidgets;
	private Checkbox HiddenTransparent;
	private Checkbox ChangeDockZoom;
	/**
	 * Shows the slider value divided by 5 with a percent sign, rewritten by the timer; for example
	 * 250 shows as 50%.
	 */
	private JLabel DockZoomPercent;
	/**
	 * Range 0 to 500, starting at 250 (set below); Save writes its raw value, not the percentage.
	 */
	private JSlider DockZoom;
	private Font font = new Font("serif", Font.BOLD | Font.ITALIC, 36);
	protected ResourceBundle resbundle;
    /**
     * Both stay null until the first About or Preferences event creates them; about() and
     * preferences() assume they are already set.
     */
    protected AboutBox aboutBox;
    protected PrefPane prefs;
    private Application fApplication = Application.getApplication();
	protected Action newAction;
	protected Action openAction;
	protected Action closeAction;
	protected Action saveAction;
	protected Action saveAsAction;
	protected Action undoAction;
	protected Action cutAction;
	protected Action copyAction;
	protected Action pasteAction;
	protected Action clearAction;
	protected Action selectAllAction;
    /**
     * Static, so every instance shares one menu bar, and each constructor run appends another File
     * and Edit menu to it.
     */
    static final JMenuBar mainMenuBar = new JMenuBar();
    protected JMenu fileMenu;
    protected JMenu editMenu;
	public Preferences_Script(){
		super("");
		// getBundle and getString throw MissingResourceException if the strings bundle or a key is
		// absent; the bundle must be loaded before createActions and addMenus, which read their
		// labels from it.
		resbundle = ResourceBundle.getBundle("strings", Locale.getDefault());
		setTitle(resbundle.getString("frameConstructor")); 
		// With no layout manager every component keeps a zero size until setSize and setLocation
		// are called, which is why each control below sets both.
		getContentPane().setLayout(null);
		// Order matters: addMenus wraps the action fields in menu items, so the actions must exist
		// first.
		createActions();
		addMenus();
		// Enables the Preferences item in the application menu, whose selection reaches
		// handlePreferences below.
		fApplication.setEnabledPreferencesMenu(true);
		fApplication.addApplicationListener(new ApplicationAdapter(){
			   public void handleAbout(ApplicationEvent e) {
			       if(aboutBox == null) {
		                 aboutBox=new AboutBox();
		           }
			       about(e);
			       // Marking the event handled stops the platform from showing its own default
			       // About panel.
			       e.setHandled(true);
			   }

		       public void handleOpenApplication(ApplicationEvent e){

		       }

	           public void handleOpenFile(ApplicationEvent e){

		       }
	           public void handlePreferences(ApplicationEvent e) {
	        	  // Created once and reused on later events; its OK button only hides it.
	        	  if(prefs == null) {
	                 prefs=new PrefPane();
	           	  }
	              preferences(e);
	           }

	           public void handlePrintFile(ApplicationEvent e){


	           }

	           public void handleQuit(ApplicationEvent e){
	        	  // Exits at once through quit(), without calling setHandled.
	        	  quit(e);
	           }
	 
	    
		});
		setup = new JButton();
    	TwoDDock = new Checkbox();
    	DragWidgets = new Checkbox();
    	ChangeDockZoom = new Checkbox();
    	DockZoomPercent = new JLabel();
    	DockZoom = new JSlider();
    	StackGradint = new Checkbox();
    	FinderQuit = new Checkbox();
    	HiddenTransparent = new Checkbox();
		// One Point is reused for every placement; setLocation reads its coordinates at the call,
		// so changing p afterwards does not move components already placed.
		Point p = new Point();
    	p.x = 5;
    	p.y = 250; 
		setup.setSize(90,30);
		setup.setText("Save"); 
		setup.setLocation(p);
		add(setup);
		p.x = 5;
		// Rows sit at y = 5, 40, 80, 120, 160 and 200, each with a 30-pixel checkbox at x = 5 and
		// its label at x = 38, just right of the box.
		p.y = 5; 
		TwoDDock.setSize(30,30);
		TwoDDock.setLocation(p);
		add(TwoDDock);
		JLabel twoddockk = new JLabel();
		p.x = 38;
		twoddockk.setSize(200,30);
		twoddockk.setText("Dock is 2D");
		add(twoddockk);
		twoddockk.setLocation(p);
		p.x = 5;
		p.y = 40;
		StackGradint.setSize(30,30);
		StackGradint.setLocation(p);
		add(StackGradint);
		JLabel StackGradintt = new JLabel();
		p.x = 38;
		StackGradintt.setSize(200,30);
		StackGradintt.setText("Cool Gradint On Stacks");
		add(StackGradintt);
		StackGradintt.setLocation(p);
		p.x = 5;
		p.y = 80;
		FinderQuit.setSize(30,30);
		FinderQuit.setLocation(p);
		add(FinderQuit);
		JLabel FinderQuitt = new JLabel();
		p.x = 38;
		FinderQuitt.setSize(200,30);
		FinderQuitt.setText("You Can Quit Finder");
		add(FinderQuitt);
		FinderQuitt.setLocation(p);
		p.x = 5;
		p.y = 120; 
		HiddenTransparent.setSize(30,30);
		HiddenTransparent.setLocation(p);
		add(HiddenTransparent);
		JLabel HiddenTransparentt = new JLabel();
		p.x = 38;
		// Wider than the other labels (290 instead of 200) to fit its longer text.
		HiddenTransparentt.setSize(290,30);
		HiddenTransparentt.setText("Make Hidden Apps Transparent In Dock");
		add(HiddenTransparentt);
		HiddenTransparentt.setLocation(p);
		p.x = 5;
		p.y = 160;
    	DragWidgets.setSize(30,30);
    	DragWidgets.setLocation(p);
		add(DragWidgets);
		JLabel DragWidgetss = new JLabel();
		p.x = 38;
		DragWidgetss.setSize(200,30);
		DragWidgetss.setText("Drag Widgets Onto Desktop");
		add(DragWidgetss);
		DragWidgetss.setLocation(p);
		p.x = 5;
		p.y = 200;
    	ChangeDockZoom.setSize(30,30);
    	ChangeDockZoom.setLocation(p);
		add(ChangeDockZoom);
		// The slider gets its own row at y = 220 under the ChangeDockZoom checkbox, with the
		// percentage label to its right at x = 270.
		p.x = 40;
		p.y = 220; 
		DockZoom.setSize(200,30);
		DockZoom.setLocation(p);
		add(DockZoom);
		p.x = 270;
		DockZoomPercent.setLocation(p);
		// Reset to 40 so the Dock Zoom caption lands at (40, 200), beside the ChangeDockZoom
		// checkbox.
		p.x = 40;
    	DockZoomPercent.setSize(50,30);
		// Runs before the range and value are set below, so it shows the slider's default value
		// without a percent sign until the timer's first tick rewrites it.
		DockZoomPercent.setText(Integer.toString(DockZoom.getValue()));
		add(DockZoomPercent);
		JLabel DockZoomm = new JLabel();
		p.y = 200;
		DockZoomm.setSize(300,30);
		DockZoomm.setText("Dock Zoom");
		// Setting the range before the value matters: with the default maximum of 100,
		// setValue(250) would be clamped to 100.
		DockZoom.setMinimum(0);
		DockZoom.setMaximum(500);
		DockZoom.setValue(250);
		add(DockZoomm);
		DockZoomm.setLocation(p);
    	// Each setting has its own try block, so a command that cannot be started only changes the
    	// title and the remaining settings are still written. A checked box writes YES and an
    	// unchecked one writes NO, so every save overwrites all five boolean settings.
    	setup.addActionListener(new ActionListener(){
    		public void actionPerformed(ActionEvent e){
        		// Set first, so an "Error" title set below, when a command can't be started, stays.
        		setTitle("Settings Saved!");
        		if(TwoDDock.getState()){
        			try{
        			Runtime rt = Runtime.getRuntime();
                    // Runtime.exec splits this string on spaces and runs it without a shell, so no
                    // argument may contain spaces or rely on quoting.
                    rt.exec("defaults write com.apple.dock no-glass -boolean YES");
                    rt.exec("killall Dock");
        			} catch (IOException ex){
                	    setTitle("Error");
            		}
        		} else{
        			try{
            			Runtime rt = Runtime.getRuntime();
                        rt.exec("defaults write com.apple.dock no-glass -boolean NO");
                        rt.exec("killall Dock");
            			} catch (IOException ex){
                    	    setTitle("Error");
                		}
        		}
        		if(StackGradint.getState()){
        			try{
        			Runtime rt = Runtime.getRuntime();
    				rt.exec("defaults write com.apple.dock mouse-over-hilite-stack -boolean YES");
    				rt.exec("killall Dock");
                	} catch (IOException ex){
            	    	setTitle("Error");
        			}
        		}else{
        			try{
            			Runtime rt = Runtime.getRuntime();
        				rt.exec("defaults write com.apple.dock mouse-over-hilite-stack -boolean NO");
        				rt.exec("killall Dock");
                    	} catch (IOException ex){
                	    	setTitle("Error");
            			}
        		}
        		// This setting belongs to Finder, so Finder is killed here instead of the Dock.
        		if(FinderQuit.getState()){
        			try{
        			Runtime rt = Runtime.getRuntime();
    				rt.exec("defaults write com.apple.finder QuitMenuItem -bool YES");
    				rt.exec("killall Finder");
                	} catch (IOException ex){
            	    	setTitle("Error");
        			}
        		}else{
        			try{
            			Runtime rt = Runtime.getRuntime();
        				rt.exec("defaults write com.apple.finder QuitMenuItem -bool NO");
        				rt.exec("killall Finder");
                    	} catch (IOException ex){
                	    	setTitle("Error");
            			}
        		}
        		if(HiddenTransparent.getState()){
        			try{
        			Runtime rt = Runtime.getRuntime();
    				rt.exec("defaults write com.apple.Dock showhidden -bool YES");
    				rt.exec("killall Dock");
                	} catch (IOException ex){
            	    	setTitle("Error");
        			}
        		}else{
        			try{
            			Runtime rt = Runtime.getRuntime();
        				rt.exec("defaults write com.apple.Dock showhidden -bool NO");
        				rt.exec("killall Dock");
                	} catch (IOException ex){
                	   setTitle("Error");
            			}
        		}
        		if(DragWidgets.getState()){
        			try{
            			Runtime rt = Runtime.getRuntime();
        				rt.exec("defaults write com.apple.dashboard devmode YES");
        				rt.exec("killall Dock");
                	} catch (IOException ex){
            	    	setTitle("Error");
        			}
        		}else{
        			try{
            			Runtime rt = Runtime.getRuntime();
        				rt.exec("defaults write com.apple.dashboard devmode NO");
        				rt.exec("killall Dock");
                	} catch (IOException ex){
            	    	setTitle("Error");
            			}
        		}
        		// Written only when ChangeDockZoom is checked; unchecked leaves largesize
        		// untouched. The raw slider value is passed, so a slider at 250 (label 50%) writes
        		// largesize 250.
        		if(ChangeDockZoom.getState()){
        			try{
            			Runtime rt = Runtime.getRuntime();
        				rt.exec("defaults write com.apple.dock largesize -int " + DockZoom.getValue());
        				rt.exec("killall Dock");
                	} catch (IOException ex){
            	    	setTitle("Error");
            			}
        		}
    		}
    	});
    	// Keeps the percentage label in step with the slider
    	Timer Timer1 = new Timer(20, new ActionListener() {
            // A Swing Timer calls this on the event dispatch thread every 20 ms, so the label
            // follows the slider without a change listener.
            public void actionPerformed(ActionEvent e) {
            	int i = DockZoom.getValue();
            	// Integer division maps 0 to 500 onto 0 to 100: 250 gives 50 and 7 gives 1.
            	i = i / 5;
            	DockZoomPercent.setText(Integer.toString(i) + "%");
            }  
        });
     Timer1.setRepeats(true);
     // Runs for the life of the program; nothing in the shown code stops it.
     Timer1.start();
		setSize(310,310);
		// Replaces the bundle title set at the start of the constructor.
		setTitle("Preferences");
		// With absolute placement nothing repositions when the window grows, so resizing is turned
		// off.
		setResizable(false);
		setVisible(true);
	}
	/**
	 * Expects aboutBox to be set; handleAbout creates it before calling this.
	 */
	public void about(ApplicationEvent e){
		aboutBox.setResizable(false);
		aboutBox.setVisible(true);
	}
    /**
     * Expects prefs to be set; handlePreferences creates it before calling this.
     */
    public void preferences(ApplicationEvent e) {
        prefs.setResizable(false);
        prefs.setVisible(true);
    }
    public void quit(ApplicationEvent e){
    	// Ends the JVM immediately with status 0, without closing or disposing any window first.
    	System.exit(0);
    	
    }
    public void createActions(){
    	// The platform's menu shortcut modifier (Command on macOS, Control on most others),
    	// combined with each letter below.
    	int shortcutKeyMask = Toolkit.getDefaultToolkit().getMenuShortcutKeyMask();
    	 newAction = new newActionClass(this, 
    	   	     resbundle.getString("newItem"),
    	            KeyStroke.getKeyStroke(KeyEvent.VK_N, shortcutKeyMask));
    	   
    	   openAction = new openActionClass(this, 
    	      	  resbundle.getString("openItem"),
    	           KeyStroke.getKeyStroke(KeyEvent.VK_O, shortcutKeyMask));
    	   
    	   closeAction = new closeActionClass(this, 
    	      	   resbundle.getString("closeItem"),
    	         KeyStroke.getKeyStroke(KeyEvent.VK_W, shortcutKeyMask));
    	   
    	   saveAction = new saveActionClass(this, 
    	         	resbundle.getString("saveItem"),
    	            KeyStroke.getKeyStroke(KeyEvent.VK_S, shortcutKeyMask));
    	   
    	   // saveAsActionClass takes no KeyStroke, so Save As gets no keyboard shortcut.
    	   saveAsAction = new saveAsActionClass(this,
    	   	       resbundle.getString("saveAsItem"));

    	  
    	   undoAction = new undoActionClass(this, 
    	      	   resbundle.getString("undoItem"),
    	          KeyStroke.getKeyStroke(KeyEvent.VK_Z, shortcutKeyMask));
    	   
    	   cutAction = new cutActionClass(this, 
    	         resbundle.getString("cutItem"),
    	           KeyStroke.getKeyStroke(KeyEvent.VK_X, shortcutKeyMask));
    	   
    	   copyAction = new copyActionClass(this, 
    	        resbundle.getString("copyItem"),
    	          KeyStroke.getKeyStroke(KeyEvent.VK_C, shortcutKeyMask));
    	   
    	   pasteAction = new pasteActionClass(this, 
    	         resbundle.getString("pasteItem"),
    	           KeyStroke.getKeyStroke(KeyEvent.VK_V, shortcutKeyMask));
    	   
    	   // Like Save As, Clear is built without a shortcut.
    	   clearAction = new clearActionClass(this, 
    	      	  resbundle.getString("clearItem"));
    	  
    	   selectAllAction = new selectAllActionClass(this, 
    	      	 resbundle.getString("selectAllItem"),
    	           KeyStroke.getKeyStroke(KeyEvent.VK_A, shortcutKeyMask));
    }
    
    /**
     * Each JMenuItem takes its text and accelerator from the Action passed to it, so the labels
     * and shortcuts set in createActions appear here.
     */
    public void addMenus() {
	    fileMenu = new JMenu(resbundle.getString("fileMenu"));
	    fileMenu.add(new JMenuItem(newAction));
	    fileMenu.add(new JMenuItem(openAction));
	    fileMenu.add(new JMenuItem(closeAction));
	    fileMenu.add(new JMenuItem(saveAction));
	    fileMenu.add(new JMenuItem(saveAsAction));
	    mainMenuBar.add(fileMenu);
	    
	    editMenu = new JMenu(resbundle.getString("editMenu"));
	    editMenu.add(new JMenuItem(undoAction));
	    editMenu.addSeparator();
	    editMenu.add(new JMenuItem(cutAction));
	    editMenu.add(new JMenuItem(copyAction));
	    editMenu.add(new JMenuItem(pasteAction));
	    editMenu.add(new JMenuItem(clearAction));
	    editMenu.addSeparator();
	    editMenu.add(new JMenuItem(selectAllAction));
	    mainMenuBar.add(editMenu);
	    setJMenuBar(mainMenuBar);
    }
    /**
     * super(text) stores the label as the action's NAME and putValue stores the shortcut as
     * ACCELERATOR_KEY, which the wrapping JMenuItem shows and responds to; actionPerformed only
     * prints to standard output.
     */
    static public class newActionClass extends AbstractAction{
    	private final Preferences_Script owner;
    	public newActionClass (Preferences_Script run, String text, KeyStroke shortcut){
    		super(text);
    		owner = run;
    		putValue(ACCELERATOR_KEY, shortcut);

    	}
    	public void actionPerformed(ActionEvent e) {
            System.out.println("New...");
        }
    }
    static public class openActionClass extends AbstractAction{
    	private final Preferences_Script owner;
    	public openActionClass (Preferences_Script run, String text, KeyStroke shortcut){
    		super(text);
    		owner = run;
    		putValue(ACCELERATOR_KEY, shortcut);
    	}
    	public void actionPerformed(ActionEvent e) {
            System.out.println("Open...");
        }
    }
    static public class closeActionClass extends AbstractAction{
    	private final Preferences_Script owner;
    	public closeActionClass(Preferences_Script run, String text, KeyStroke shortcut){
    		super(text);
    		owner = run;
    		putValue(ACCELERATOR_KEY, shortcut);
    	}
    	public void actionPerformed(ActionEvent e) {
            System.out.println("Close...");
        }
    }
    static public class saveActionClass extends AbstractAction{
    	private final Preferences_Script owner;
    	public saveActionClass(Preferences_Script run, String text, KeyStroke shortcut){
    		super(text);
    		owner = run;
    		putValue(ACCELERATOR_KEY, shortcut);
    	}
    	public void actionPerformed(ActionEvent e) {
            System.out.println("Save...");
        }
    }
    /**
     * No ACCELERATOR_KEY is stored, so its menu item shows no shortcut.
     */
    static public class saveAsActionClass  extends AbstractAction{
    	private final Preferences_Script owner;
    	public saveAsActionClass(Preferences_Script run, String text){
    		super(text);
    		owner = run;
    	}
    	public void actionPerformed(ActionEvent e) {
    		System.out.println("Save As...");
    	}
    }
    static public class undoActionClass  extends AbstractAction{
    	private final Preferences_Script owner;
    	public undoActionClass (Preferences_Script run, String text, KeyStroke shortcut){
    		super(text);
    		owner = run;
    		putValue(ACCELERATOR_KEY, shortcut);
    	}
    	public void actionPerformed(ActionEvent e) {
    		System.out.println("Undo...");
        }
    }
    static public class cutActionClass  extends AbstractAction{
    	private final Preferences_Script owner;
    	public cutActionClass(Preferences_Script run, String text, KeyStroke shortcut){
    		super(text);
    		owner = run;
    		putValue(ACCELERATOR_KEY, shortcut);
    	}
    	public void actionPerformed(ActionEvent e) {
    		System.out.println("Cut...");
        }
    }
    static public class copyActionClass  extends AbstractAction{
    	private final Preferences_Script owner;
    	public copyActionClass(Preferences_Script run, String text, KeyStroke shortcut){
    		super(text);
    		owner = run;
    		putValue(ACCELERATOR_KEY, shortcut);
    	}
    	public void actionPerformed(ActionEvent e) {
    		System.out.println("Copy...");
        }
    }
    static public class pasteActionClass  extends AbstractAction{
    	private final Preferences_Script owner;
    	public pasteActionClass(Preferences_Script run, String text, KeyStroke shortcut){
    		super(text);
    		owner = run;
    		putValue(ACCELERATOR_KEY, shortcut);
    	}
    	public void actionPerformed(ActionEvent e) {
    		System.out.println("Paste...");
        }
    }
    /**
     * Built without a shortcut, like saveAsActionClass.
     */
    static public class clearActionClass  extends AbstractAction{
    	private final Preferences_Script owner;
    	public clearActionClass(Preferences_Script run, String text){
    		super(text);
    		owner = run;
    	}
    	public void actionPerformed(ActionEvent e) {
    		System.out.println("Clear...");
        }
    }
    /**
     * Select All uses the same pattern as the other shortcut actions: the label becomes NAME and
     * the shortcut becomes ACCELERATOR_KEY.
     */
    static public class selectAllActionClass  extends AbstractAction
 {
    	private final Preferences_Script owner;
    	public selectAllActionClass(Preferences_Script run, String text, KeyStroke shortcut){
    		super(text);
    		owner = run;
    		putValue(ACCELERATOR_KEY, shortcut);
    	}
    	public void actionPerformed(ActionEvent e) {
    		System.out.println("Select All...");
        }
 }
    public static void main(String args[]){
		// The constructor makes the frame visible, and Swing's event thread keeps the program
		// running after main returns.
		new Preferences_Script();
		
	}
}
