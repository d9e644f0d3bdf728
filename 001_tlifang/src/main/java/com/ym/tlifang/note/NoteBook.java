/*
 * Declares an empty serializable type holding no state or behavior.
 */
package com.ym.tlifang.note;

import java.io.Serializable;

public class NoteBook implements Serializable {
}
