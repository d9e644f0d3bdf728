/*
 * Serializable class with nothing declared inside it.
 */
package com.ym.tlifang.model.statistics;

import java.io.Serializable;

public class MemberStatisticsModel implements Serializable {
}
