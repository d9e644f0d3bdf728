package com.ym.tlifang.model.approval;

import java.io.Serializable;

public class StatisticsModel implements Serializable {
}
