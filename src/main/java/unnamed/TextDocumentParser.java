/*
 * Reads one keyed object from the reader into the eleven values of a text document: text, font
 * name, size, justification, tracking, line height, baseline shift, fill and stroke colors, stroke
 * width and a stroke-over-fill flag. Each name is matched by its position in NAMES, so the order
 * of the strings decides which case handles it. The loop sits between reader.g() and reader.j(),
 * and any value that never appears keeps the default set before the loop.
 */
package unnamed;

public class TextDocumentParser implements b11 {
  public static final TextDocumentParser INSTANCE = new TextDocumentParser();

  /**
   * Index 0 ("t") through 10 ("of") must line up with the switch cases below.
   */
  public static final t20.a NAMES =
      t20.a.a("t", "f", "s", "j", "tr", "lh", "ls", "fc", "sc", "sw", "of");

  @Override
  public Object a(t20 reader, float scale) throws m20 {
    reader.g();

    String text = null;
    String fontName = null;
    float fontSize = 0f;
    // 3 is the default when no justification is given.
    int justification = 3;
    int tracking = 0;
    float lineHeight = 0f;
    float baselineShift = 0f;
    int fillColor = 0;
    int strokeColor = 0;
    float strokeWidth = 0f;
    boolean strokeOverFill = true;

    while (reader.m()) {
      switch (reader.L(NAMES)) {
        case 0:
          text = reader.G();
          break;
        case 1:
          fontName = reader.G();
          break;
        case 2:
          fontSize = (float) reader.p();
          break;
        case 3:
          // out-of-range values fall back to 3
          int justificationValue = reader.z();
          if (justificationValue > 2 || justificationValue < 0) {
            justification = 3;
          } else {
            // Values 0 to 2 index the justification values array, so a value of 1 takes entry 1.
            justification = pq0.com$airbnb$lottie$model$DocumentData$Justification$s$values()[justificationValue];

          }
          break;
        case 4:
          tracking = reader.z();
          break;
        case 5:
          lineHeight = (float) reader.p();
          break;
        case 6:
          baselineShift = (float) reader.p();
          break;
        case 7:
          fillColor = b30.a(reader);
          break;
        case 8:
          strokeColor = b30.a(reader);
          break;
        case 9:
          strokeWidth = (float) reader.p();
          break;
        case 10:
          strokeOverFill = reader.n();
          break;
        // Names not in NAMES get two reader calls and no stored value, and the loop then continues
        // with the next name.
        default:
          reader.M();
          reader.S();
      }
    }

    reader.j();
    // Values are passed in the same order as NAMES, from text through strokeOverFill.
    return new uk(
        text,
        fontName,
        fontSize,
        justification,
        tracking,
        lineHeight,
        baselineShift,
        fillColor,
                strokeColor,
        strokeWidth,
        strokeOverFill

        );
  }
}
