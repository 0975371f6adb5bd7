/*
 * Fans each log call out to every wrapped Printer, in the order given at construction.
 */
package log;

public class CompositePrinter implements Printer {
    private Printer[] printers;

    public CompositePrinter(Printer... printers) {
        this.printers = printers;
    }

    @Override
    public void println(int priority, String tag, String msg) {
        for (Printer printer : printers) {
            printer.println(priority, tag, msg);
        }
    }
}
