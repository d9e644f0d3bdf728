/*
 * Serializable class with an empty body and no members.
 */
package com.ym.tlifang.model.meeting;

import java.io.Serializable;

public class MeetingDynamicModel implements Serializable {
}
