/*
 * Serializable class declaring no fields or methods at all.
 */
package com.ym.tlifang.model.project;

import java.io.Serializable;

public class ProjectColorAvatarModel implements Serializable {
}
