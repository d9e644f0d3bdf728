/*
 * An empty serializable class with no fields, methods or state.
 */
package com.ym.tlifang.statement;

import java.io.Serializable;

public class TaskStatistics implements Serializable {
}
