/*
 * Serializable class that declares nothing beyond its name.
 */
package com.ym.tlifang.model.file;

import java.io.Serializable;

public class AddRootFileFolderModel implements Serializable {
}
