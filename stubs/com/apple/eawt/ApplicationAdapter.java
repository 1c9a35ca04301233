/*
 * Stand-in for Apple's com.apple.eawt.ApplicationAdapter (macOS's Java extension, not on Linux):
 * empty handlers for the program to override.
 */
package com.apple.eawt;

public class ApplicationAdapter {

    public void handleAbout(ApplicationEvent e) {
    }

    public void handleOpenApplication(ApplicationEvent e) {
    }

    public void handleOpenFile(ApplicationEvent e) {
    }

    public void handlePreferences(ApplicationEvent e) {
    }

    public void handlePrintFile(ApplicationEvent e) {
    }

    public void handleQuit(ApplicationEvent e) {
    }
}
