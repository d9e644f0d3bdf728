/*
 * An empty serializable class; it holds no fields or methods.
 */
package com.ym.tlifang.task;

import java.io.Serializable;

public class TaskComment implements Serializable {
}
