package com.ym.tlifang.model.attendance;

import java.io.Serializable;

public class DayCountDetailModel implements Serializable {
}
