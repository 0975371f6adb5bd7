package refreshstyle;

/**
 * How a header moves while the layout is pulled.
 */
public enum SpinnerStyle {
    /** The header moves down together with the content. */
    Translate
}
