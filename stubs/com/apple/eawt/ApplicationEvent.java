/*
 * Stand-in for Apple's com.apple.eawt.ApplicationEvent (macOS's Java extension, not on Linux):
 * the event that the stand-in application menu hands to each listener's handler.
 */
package com.apple.eawt;

import java.util.EventObject;

public class ApplicationEvent extends EventObject {

    private boolean handled;

    ApplicationEvent(Application source) {
        super(source);
    }

    public void setHandled(boolean handled) {
        this.handled = handled;
    }
}
