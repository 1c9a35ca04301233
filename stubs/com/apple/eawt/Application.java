/*
 * Stand-in for Apple's com.apple.eawt.Application (macOS's Java extension, not on Linux). It plays
 * the host's part: once a listener is added it shows a small window, right of the program's window
 * at the top left, whose menu holds About, Preferences... and Quit, as macOS's application menu
 * does. Each item calls its handler on every listener.
 */
package com.apple.eawt;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

public class Application {

    private static final Application application = new Application();

    private final List<ApplicationAdapter> listeners = new ArrayList<ApplicationAdapter>();
    private final JMenuItem aboutItem = new JMenuItem("About");
    private final JMenuItem preferencesItem = new JMenuItem("Preferences...");
    private final JMenuItem quitItem = new JMenuItem("Quit");
    private JFrame menuWindow;

    private Application() {
        preferencesItem.setEnabled(false);
        ActionListener dispatch = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                for (ApplicationAdapter listener : listeners) {
                    ApplicationEvent event = new ApplicationEvent(Application.this);
                    if (e.getSource() == aboutItem) {
                        listener.handleAbout(event);
                    } else if (e.getSource() == preferencesItem) {
                        listener.handlePreferences(event);
                    } else {
                        listener.handleQuit(event);
                    }
                }
            }
        };
        aboutItem.addActionListener(dispatch);
        preferencesItem.addActionListener(dispatch);
        quitItem.addActionListener(dispatch);
    }

    public static Application getApplication() {
        return application;
    }

    public void setEnabledPreferencesMenu(boolean enabled) {
        preferencesItem.setEnabled(enabled);
    }

    public void addApplicationListener(ApplicationAdapter listener) {
        listeners.add(listener);
        if (menuWindow == null) {
            JMenu menu = new JMenu("Application");
            menu.add(aboutItem);
            menu.add(preferencesItem);
            menu.addSeparator();
            menu.add(quitItem);
            JMenuBar menuBar = new JMenuBar();
            menuBar.add(menu);
            menuWindow = new JFrame("Application menu");
            menuWindow.setJMenuBar(menuBar);
            // Like the menu on macOS, it stays until Quit.
            menuWindow.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
            menuWindow.setSize(220, 80);
            menuWindow.setLocation(320, 0);
            menuWindow.setVisible(true);
        }
    }
}
