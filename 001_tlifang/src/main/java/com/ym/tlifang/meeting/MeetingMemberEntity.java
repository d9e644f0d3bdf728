package com.ym.tlifang.meeting;

import java.io.Serializable;

public class MeetingMemberEntity implements Serializable {
}
