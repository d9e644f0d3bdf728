/*
 * Serializable class without any fields, constructors or methods.
 */
package com.ym.tlifang.model.file;

import java.io.Serializable;

public class UpdateFileFolderNameModel implements Serializable {
}
