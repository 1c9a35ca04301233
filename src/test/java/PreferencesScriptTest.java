/*
 * Tests the Preferences_Script program end to end in this JVM: start calls its main once, and each
 * test then finds its frames through Frame.getFrames and drives them on the event thread. All
 * tests share one window and its checkboxes, slider and title, so save resets every setting and
 * the title before each press. Effects of Save are read back from files under HOME and from a log
 * of restarts, polling with waitFor because they can land after the click returns. Cases that end
 * or break the program run in a child JVM started by runChild.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Starts the program once through main, as a user does, and drives its window and the stand-in
 * application menu. Surefire puts stubs/bin first on PATH and points HOME under target/.
 */
class PreferencesScriptTest {

    static final Path home = Paths.get(System.getenv("HOME"));
    static Preferences_Script window;
    /**
     * Captured in start before any test calls save, which retitles the window, so the first test
     * can still see the title main set.
     */
    static String titleAtStart;

    @BeforeAll
    static void start() throws Exception {
        Preferences_Script.main(new String[0]);
        // only fails unless exactly one frame of this class exists, so main must have built a
        // single window.
        window = only(Preferences_Script.class);
        titleAtStart = window.getTitle();
    }

    @Test
    void mainOpensThePreferencesWindowAndTheApplicationMenu() {
        assertEquals("Preferences", titleAtStart);
        assertTrue(window.isVisible());
        // The first five checkboxes map to the keys read in waitForValues; the sixth gates the
        // Dock zoom, as dockZoomWritesTheRawSliderValueOnlyWhenChecked shows.
        assertEquals(6, all(window, Checkbox.class).size());
        assertEquals(1, all(window, JSlider.class).size());
        assertEquals("Save", saveButton(window).getText());
        assertTrue(applicationMenu().isVisible());
    }

    @Test
    void percentageIsTheSliderValueDividedByFive() throws Exception {
        // 499 / 5 is 99.8, and the label must read 99%, not 100%, so the fraction is dropped
        // rather than rounded.
        onEdt(() -> slider().setValue(499));
        waitFor("99%", () -> all(window, JLabel.class).stream().anyMatch(l -> "99%".equals(l.getText())));
    }

    @Test
    void saveWritesEachCheckboxYesOrNoAndSaysSaved() throws Exception {
        deleteStore();
        // Starting from the title "Error" shows that Save itself replaced it.
        save(new boolean[] {true, false, true, false, false, false}, 250, "Error");
        // Checked with no waiting: the title changes within the click on the event thread.
        assertEquals("Settings Saved!", window.getTitle());
        waitForValues("YES", "NO", "YES", "NO", "NO");
        // restarts sorts the names, so the order in which commands ran does not matter.
        waitFor("restarts", () -> restarts().equals(Arrays.asList("Dock", "Dock", "Dock", "Dock", "Finder")));
    }

    @Test
    void dockZoomWritesTheRawSliderValueOnlyWhenChecked() throws Exception {
        deleteStore();
        save(new boolean[] {false, true, false, true, true, false}, 100, "Preferences");
        waitForValues("NO", "YES", "NO", "YES", "YES");
        // After five restarts arrive, a pause then checks that no sixth one follows late.
        waitFor("5 restarts", () -> restarts().size() == 5);
        Thread.sleep(500);
        assertEquals(5, restarts().size());
        // The store was just deleted and the sixth box is off, so largesize must never have been
        // written.
        assertFalse(Files.exists(value("com.apple.dock", "largesize")));

        // The store and log are kept this time, so counts add up: the first save gave 4 Dock and 1
        // Finder, and this one 4 Dock for the boxes, 1 for largesize and 1 Finder, giving 9 and 2.
        // The value 400 is written raw, not as 80.
        save(new boolean[] {false, true, false, true, true, true}, 400, "Preferences");
        waitFor("largesize 400, Dock restarted", () -> "400".equals(read(value("com.apple.dock", "largesize")))
                && Collections.frequency(restarts(), "Dock") == 9);
        assertEquals(2, Collections.frequency(restarts(), "Finder"));
    }

    @Test
    void saveSaysErrorWhenACommandCannotStart() throws Exception {
        // With PATH set to a missing directory no command can start; the child still exits with 0
        // and prints the title it ends with.
        assertEquals("Error", runChild("Save").trim());
    }

    @Test
    void aboutShowsTheSameAboutBoxEachTime() throws Exception {
        onEdt(() -> applicationMenuItem("About").doClick());
        AboutBox about = only(AboutBox.class);
        onEdt(() -> about.setVisible(false));
        onEdt(() -> applicationMenuItem("About").doClick());
        // Reference comparison: the second About must show the same hidden frame, not build a new
        // one.
        assertTrue(only(AboutBox.class) == about && about.isVisible());
        assertEquals("Preferences Script", all(about, JLabel.class).get(0).getText());
    }

    @Test
    void preferencesOpensThePaneAndItsOkHidesIt() throws Exception {
        onEdt(() -> applicationMenuItem("Preferences...").doClick());
        PrefPane prefs = only(PrefPane.class);
        assertTrue(prefs.isVisible());
        onEdt(() -> prefs.okButton.doClick());
        assertFalse(prefs.isVisible());
    }

    @Test
    void quitExitsWithStatusZero() throws Exception {
        // Child exits with 3 if Quit returns to it, so runChild's check for 0 passes only when
        // Quit itself ends the JVM with 0.
        runChild("Quit");
    }

    @Test
    void fileAndEditMenusPrintTheirLines() throws Exception {
        List<String> items = new ArrayList<String>();
        // The first two menus of the bar are File and Edit.
        for (JMenu menu : Arrays.asList(window.getJMenuBar().getMenu(0), window.getJMenuBar().getMenu(1))) {
            items.add(menu.getText() + ":");
            for (Component c : menu.getMenuComponents()) {
                // Separators are not JMenuItems, so each one is recorded as "-".
                items.add(c instanceof JMenuItem ? ((JMenuItem) c).getText() : "-");
            }
        }
        assertEquals(Arrays.asList("File:", "New", "Open...", "Close", "Save", "Save As...", "Edit:", "Undo", "-",
                "Cut", "Copy", "Paste", "Clear", "-", "Select All"), items);

        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is swapped for a buffer to capture the lines the items print, and restored in
        // finally even if a click throws.
        System.setOut(new PrintStream(printed, true));
        try {
            onEdt(() -> {
                for (JMenuItem item : all(window.getJMenuBar(), JMenuItem.class)) {
                    // A JMenu is itself a JMenuItem; clicking it would only open it, so only leaf
                    // items are clicked.
                    if (!(item instanceof JMenu)) {
                        item.doClick();
                    }
                }
            });
        } finally {
            System.setOut(out);
        }
        // Each item prints its own line, in menu order; split on any line break.
        assertEquals(Arrays.asList("New...", "Open...", "Close...", "Save...", "Save As...", "Undo...", "Cut...",
                "Copy...", "Paste...", "Clear...", "Select All..."),
                Arrays.asList(printed.toString().trim().split("\\R")));
    }

    /** Sets each checkbox and the slider, starts from the given title, then presses Save. */
    static void save(boolean[] checked, int zoom, String title) throws Exception {
        // One event-thread task sets every control and clicks, so Save sees all the new values
        // together.
        onEdt(() -> {
            List<Checkbox> boxes = all(window, Checkbox.class);
            for (int i = 0; i < checked.length; i++) {
                // Boxes are taken in the order they were added, so the array's order must match
                // the window's.
                boxes.get(i).setState(checked[i]);
            }
            slider().setValue(zoom);
            window.setTitle(title);
            saveButton(window).doClick();
        });
    }

    /** Waits for the five checkbox keys, in the window's order, to hold these values. */
    static void waitForValues(String... expected) throws Exception {
        // Same order as the window's first five checkboxes.
        Path[] keys = {value("com.apple.dock", "no-glass"), value("com.apple.dock", "mouse-over-hilite-stack"),
                value("com.apple.finder", "QuitMenuItem"), value("com.apple.dock", "showhidden"),
                value("com.apple.dashboard", "devmode")};
        waitFor(Arrays.toString(expected), () -> {
            for (int i = 0; i < keys.length; i++) {
                // A key file that is missing reads as "", so the wait keeps going until each value
                // has been written.
                if (!expected[i].equals(read(keys[i]))) {
                    return false;
                }
            }
            return true;
        });
    }

    static Path value(String domain, String key) {
        return home.resolve("Library/Preferences").resolve(domain).resolve(key);
    }

    static List<String> restarts() {
        // An absent or empty log reads as "" and splits into one empty entry, which the next line
        // removes.
        List<String> names = new ArrayList<String>(Arrays.asList(read(home.resolve("Library/Logs/killall.log")).split("\n")));
        names.remove("");
        names.sort(Comparator.naturalOrder());
        return names;
    }

    static String read(Path file) {
        try {
            return new String(Files.readAllBytes(file), StandardCharsets.UTF_8).trim();
        } catch (IOException e) {
            return "";
        }
    }

    static void deleteStore() throws IOException {
        Path library = home.resolve("Library");
        if (Files.exists(library)) {
            try (Stream<Path> files = Files.walk(library)) {
                // Reverse order visits files before their directories, since File.delete cannot
                // remove a directory that is not empty.
                files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
    }

    static JSlider slider() {
        return all(window, JSlider.class).get(0);
    }

    static JButton saveButton(Preferences_Script window) {
        // Save is the first JButton found in the window.
        return all(window, JButton.class).get(0);
    }

    static JFrame applicationMenu() {
        for (Frame frame : Frame.getFrames()) {
            if ("Application menu".equals(frame.getTitle())) {
                return (JFrame) frame;
            }
        }
        throw new AssertionError("no application menu");
    }

    static JMenuItem applicationMenuItem(String text) {
        for (JMenuItem item : all(applicationMenu().getJMenuBar(), JMenuItem.class)) {
            if (text.equals(item.getText())) {
                return item;
            }
        }
        throw new AssertionError("no application menu item " + text);
    }

    static <T> T only(Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (Frame frame : Frame.getFrames()) {
            if (type.isInstance(frame)) {
                found.add(type.cast(frame));
            }
        }
        // The class name is the failure message, so a count of zero or two says which frame type
        // was wrong.
        assertEquals(1, found.size(), type.getName());
        return found.get(0);
    }

    /** The components of this type below root, in the order they were added; menus included. */
    static <T> List<T> all(Container root, Class<T> type) {
        List<T> found = new ArrayList<T>();
        // A JMenu keeps its items in its popup rather than as child components, so they are
        // reached through getMenuComponents.
        Component[] children = root instanceof JMenu ? ((JMenu) root).getMenuComponents() : root.getComponents();
        for (Component c : children) {
            if (type.isInstance(c)) {
                found.add(type.cast(c));
            }
            if (c instanceof Container) {
                found.addAll(all((Container) c, type));
            }
        }
        return found;
    }

    static void onEdt(Runnable task) throws Exception {
        SwingUtilities.invokeAndWait(task);
    }

    static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        // At most 200 polls 50 ms apart, about ten seconds in all.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        // One last check after the loop, so a condition that never held fails with this
        // description.
        assertTrue(done.getAsBoolean(), "waited for " + what);
    }

    /**
     * Runs Child in a JVM of its own with no defaults or killall on PATH, asserts that it exited
     * with 0, and returns what it printed.
     */
    static String runChild(String action) throws Exception {
        // The child uses this test's own java and class path, so it loads the same program and
        // stubs.
        String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
        File output = File.createTempFile("child", ".out");
        ProcessBuilder builder = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
                Child.class.getName(), action).redirectErrorStream(true).redirectOutput(output);
        // PATH is replaced outright, leaving the child unable to find any command to run.
        builder.environment().put("PATH", "/nonexistent");
        Process child = builder.start();
        assertTrue(child.waitFor(60, TimeUnit.SECONDS), "child ended");
        String printed = read(output.toPath());
        // What the child printed becomes the failure message, showing its output when the exit
        // status is wrong.
        assertEquals(0, child.exitValue(), printed);
        return printed;
    }

    /**
     * Starts the program through main, chooses Quit from the application menu or presses Save,
     * prints the window's title and exits with 0 unless Quit was chosen: Quit must end the JVM
     * with 0 itself.
     */
    public static class Child {
        public static void main(String[] args) throws Exception {
            Preferences_Script.main(new String[0]);
            Preferences_Script window = only(Preferences_Script.class);
            // Any action other than "Quit" presses Save.
            boolean quit = args[0].equals("Quit");
            onEdt(() -> (quit ? applicationMenuItem("Quit") : saveButton(window)).doClick());
            System.out.println(window.getTitle());
            // Quit should have ended the JVM before this point; exiting with 3 makes a Quit that
            // returns fail the parent's check for 0.
            System.exit(quit ? 3 : 0);
        }
    }
}
