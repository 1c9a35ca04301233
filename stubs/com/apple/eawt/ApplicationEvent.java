/*
 * Stand-in for Apple's com.apple.eawt.ApplicationEvent (macOS's Java extension, not on Linux):
 * the event that the stand-in application menu hands to each listener's handler.
 */
package com.apple.eawt;

import java.util.EventObject;

public class ApplicationEvent extends EventObject {

    ApplicationEvent(Application source) {
        super(source);
    }

    /** The stand-in menu has no action of its own for a handled event to replace. */
    public void setHandled(boolean handled) {
    }
}
