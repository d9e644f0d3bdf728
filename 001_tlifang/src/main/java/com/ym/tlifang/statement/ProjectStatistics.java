/*
 * Declares an empty serializable class; instances carry no data whatsoever.
 */
package com.ym.tlifang.statement;

import java.io.Serializable;

public class ProjectStatistics implements Serializable {
}
