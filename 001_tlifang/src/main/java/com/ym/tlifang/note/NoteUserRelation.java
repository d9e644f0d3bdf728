/*
 * Declares an empty serializable type with no fields or methods.
 */
package com.ym.tlifang.note;

import java.io.Serializable;

public class NoteUserRelation implements Serializable {
}
