/*
 * Serializable class whose body declares no members.
 */
package com.ym.tlifang.model.task;

import java.io.Serializable;

public class TaskAddAndDelConcernsModel implements Serializable {
}
