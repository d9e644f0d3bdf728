/*
 * Defines the status codes an API response can carry: each constant pairs an integer code with a
 * Chinese message and an English message. Codes are grouped by numeric range per feature area,
 * such as accounts and login, tasks, projects, company, approval, attendance, files, meetings,
 * reports, agenda, notes and settings, ending with generic parameter and system errors. Callers
 * pick a constant and read its code and one of the two messages through the getters. The setters
 * write into the single shared instance of each constant, so a change is seen by every later user
 * of that constant.
 */
package com.ym.tlifang;

public enum ResultStatus {

    /**
     * The only success status; every other constant describes a failure or refusal.
     */
    SUCCESS(200, "成功", "success"),
    /**
     * Account and registration codes: 1000 and 1001 are four digits, while the rest of this group
     * starts at 10002 and runs to 10009, so no constant uses 10000 or 10001.
     */
    MOBILE_EXIST(1000, "手机号码已注册", "Phone number has been registered"),
    INIT_PASSWORD_ERROR(1001, "初始密码错误", "Wrong initial password"),
    MOBILE_NO_EXIST(10002, "手机号码未注册", "Phone number has not been registered yet"),
    TOKEN_TYPE_ERROR(10003, "token类型错误", " The type of token is wrong"),
    ACCOUNT_NO_EXIST(10004, "账号不存在", "Account does not exist"),
    PASSWORD_ERROR(10005, "密码错误", "Wrong password"),
    SMSCODE_ERROR(10006, "验证码错误", " Wrong verification code"),
    SMSCODE_NO_EXIST(10007, "验证码已失效", "Verification code has been expired"),
    SMS_EXCEED_TIME(10008, "当日验证码发送超过次数", "The verification code has been sent more than its allowed times"),
    EMAIL_EXIST(10009, "邮箱已被注册", "The email has been registered already"),
    /**
     * Token, image-code and account-binding failures continue the login area from 11000 to 11006.
     */
    REFRESHTOKEN_ERROR(11000, "refreshToken不对", " Wrong refreshToken"),
    REFRESHTOKEN_EXPIRED(11001, "refreshToken过期", "refreshToken has been expired"),
    IMAGECODE_ERROR(11002, "图文验证码错误", "Wrong graphic verification code"),
    IMAGECODE_NO_EXIST(11003, "图文验证码已失效", "Graphic verification code has been expired"),
    WXUSER_ERROR(11004, "获取用户信息失败", "Failed to get user info"),
    PASSWORD_NOT_EXISTS(11005, "请输入密码", "Please enter the password"),
    ACCOUNT_ALREAD_BIND(11006, "账号已绑定", "Account bound already"),


    /**
     * Task codes run from 20000 to 20014. The message text, not the constant name, says what
     * happened: TASK_ENCLOSURE_EXIST and TASK_COMMENT_EXIST both report that the item does not
     * exist.
     */
    TASK_NO_EXIST(20000, "任务不存在", "Task does not exist"),
    TASKPANEL_NO_EXIST(20001, "任务面板不存在", "Task panel does not exist"),
    TASKCONCERN_NO_EXIST(20002, "关注者不存在", "The follower does not exist"),
    TASK_LABEL_RELATION_NO_EXIST(20003, "任务标签关联不存在", "Task label association does not exist"),
    TASK_LABEL_RELATION_EXIST(20004, "任务标签关联已存在", "Task label association already exists"),
    TASK_ENCLOSURE_EXIST(20005, "任务附件不存在", "Task attachment does not exist"),
    TASK_COMMENT_EXIST(20006, "任务评论不存在", "Task comment does not exist"),
    TASK_COMMENT_POWER(20007, "任务评论删除无权限", "No right to delete the task comment"),
    TASPANEL_NO_DELETE(20008, "默认面板不可删除", "Default panel cannot be deleted"),
    SUBTASK_NO_EXIST(20009, "子任务不存在", "Subtask does not exist"),
    SUBTASK_UNDONE(20010, "请完成子任务", "Please complete the subtask"),
    SUBTASK_NOT_MODIFY(20011, "任务已完成,不能修改子任务", "Task has been completed, can not edit subtask"),
    TASK_NOT_MODIFY(20012, "任务已完成,无法修改", "Task has been completed, can not edit"),
    TASK_CONCERN_DEFAULT(20013, "默认关注者不可修改", "Default followers cannot be edited"),
    TASKCONCERN_EXIST(20014, "关注者已经存在", "Follower already exists"),

    /**
     * PROJECT_NO_EXIST carries the same texts as PROJECTINFO_NO_EXIST at 70003. A client that
     * checks codes must treat 30000 and 70003 as separate values even though users see the same
     * message.
     */
    PROJECT_NO_EXIST(30000, "项目不存在","Project does not exist"),
    PROJECT_LABEL_NO_EXIST(30001, "项目标签不存在", "Project label does not exist"),

    /**
     * Company, department, position and public-notice codes run from 40001 to 40018.
     */
    COMPANY_NO_EXIST(40001, "公司不存在", "Company does not exist"),
    DEPARTMENT_OWNER_NO_EXIST(40002, "部门不存在", "Department does not exist"),
    COMPANYMEMBERS_NO_EXIST(40003, "公司成员不存在", "Company member does not exist"),
    POSITION_NO_EXIST(40004, "职位不存在", "Position does not exist"),
    POSITION_REPEAT_EXIST(40005, "职位重复存在", "Duplicate position"),
    DEPARTMENTMEMBERS_EXIST(40006, "部门成员已经存在", "Department member already exists"),
    DEPARTMENTMEMBERS_NO_EXIST(40007, "部门成员不存在", "Department member does not exist"),
    DEPARTMENTEXECUTIVE_NO_EXIST(40008, "部门主管不存在", "Department supervisor does not exist"),
    DEPARTMENTNAME_REPEAT_EXIST(40009, "部门名字已经存在", "Department name already exists"),
    COMPANY_NO_MAMNAGER(40010, "不是公司管理员", "Not a company administrator"),
    COMPANY_OWNER(40011, "公司所有者禁止退出团队", "Company owner is not allowed to exit the team"),
    COMPANYMEMBER_NO_PERMISSION(40012, "成员信息无权限修改","No right to edit member info"),
    COMPANY_PUBLISH(40013, "公告已经发布","Public notice has been released"),
    COMPANY_NO_PUBLISH(40014, "公告不存在","Public notice does not exist"),
    PUBLISH_NO_OWNER(40015, "不是公告创建者","Not the creator of the public notice"),
    COMPANY_IS_OWNER(40016, "已经是公司所有者", "Already a company owner"),
    COMPANYAUDIT_NO_MEMVER(40017, "不是审核中的公司成员", "Not a company member that under review"),
    COMPANY_CAP(40018, "团队创建已达上限", "Team numbers has reached the limit"),

    /**
     * Approval template, application form and process codes run from 50001 to 50008.
     */
    TEMPLATE_NO_EXIST(50001, "审批模板不存在","Approval template does not exist"),
    APPLYFORM_NO_EXIST(50002, "申请单不存在","The application form does not exist"),
    PROCESS_NO_EXIST(50003, "流程不存在","Process does not exist"),
    NOT_THE_APPROVER(50004, "不是审批者","Not approver"),
    NOT_THE_APPLICANT(50005, "不是申请者","Not applicant"),
    PROCESS_SORT_NO_EXIST(50006, "流程顺序不存在","Process order does not exist"),
    TEMPLATE_NO_DELETE(50007, "默认模板不可删除","Default template cannot be deleted"),
    TEMPLATE_NO_UPDATE(50008, "默认模板不可修改","Default template cannot be edited"),

    /**
     * Attendance shifts, records, clock-in channels and field records run from 60001 to 60010.
     */
    ATTENDCLASSES_NO_EXIST(60001, "班次不存在","Shift does not exis"),
    ATTENDWORKDAY_NO_EXIST(60002, "工作日不存在","Workday does not exist"),
    ATTENDRECORDNO_EXIST(60003, "考勤不存在","Attendance does not exist"),
    ATTENDENCE_NO_EXIST(60004, "考勤设置无权限","No right to set attendance"),
    ATTENDENCE_COUNT(60005, "统计表不存在","Statistical table does not exist"),
    ATTENDENCE_RECORD(60006, "移动端网页端以外的无法打卡","Unable to sign in beside the mobile and web side"),
    ATTENDENCE_WEB(60007, "网页端不允许打卡","Not allowed to sign in on the web side"),
    ATTENDENCE_APP(60008, "移动端不允许打卡","Not allowed to sign in on the mobile side"),
    OUTSIZE_NO_EXIST(60009, "外勤记录不存在","Field record does not exist"),
    ATTENDANCE_TIME_NOT_REACH(60010, "未到允许的打卡时间","The allowed clock in time is not reached"),

    /**
     * Project membership and ownership codes run from 70001 to 70008.
     */
    PROJECTMEMBER_REOEAT_EXIST(70001, "项目成员重复存在","Duplicate project member"),
    PROJECTMEMBER_NO_EXIST(70002, "项目成员不存在","Project member does not exist"),
    PROJECTINFO_NO_EXIST(70003, "项目不存在","Project does not exist"),
    PROJECTINFO_EXIST(70004, "项目已存在","Project already exists"),
    PROJECTINFO_OWNER_NO_EXIST(70005, "成员不是项目所有者", "The member is not the project owner"),
    PROJECTINFO_NO_LIMITS(70006, "项目信息无权限修改", "No right to edit the project info"),
    PROJECTINFO_OWNER(70007, "项目成员已经是所有者","Project member is already the owner"),
    PROJECTINFO_OWNER_EXIST(70008, "成员还有项目存在","The member still got some projects going"),

    /**
     * File and folder codes run from 80001 to 80015. They cover names, ownership and folder
     * permissions.
     */
    FILE_NO_EXIST(80001, "文件不存在","File does not exist"),
    FILE_NAME_EXIST(80002, "文件名称已存在","File name already exists"),
    FILE_FOLDER_NO_EXIST(80003, "文件夹不存在","Folder does not exist"),
    FILE_FOLDER_NAME_EXIST(80004, "文件夹名称已存在","Folder name already exists"),
    FILE_FOLDER_ORIGINAL_NO_EXIST(80005, "目标文件夹不存在", "Target folder does not exist"),
    FILE_ONLY_UPDATE_OWN(80006, "文件只能修改自己的", "Can only edit your own file"),
    FILE_FOLDER_ONLY_UPDATE_OWN(80007, "文件夹只能修改自己的", "Can only edit your own folder"),
    FILE_FOLDER_ONLY_DELETE_OWN(80008, "您不能操作其他成员的文件或文件夹", "You cannot edit other members’ files or folders"),
    FILE_FOLDER_ADMIN_NO_EXIST(80009, "您不是该文件夹管理员或者可编辑成员", "You are not the folder administrator or editable member"),
    FILE_FOLDER_POWER_USER_EXIST(80010, "文件夹成员已存在","The folder member already exists"),
    FILE_FOLDER_POWER_USER_NO_EXIST(80011, "文件夹成员不存在", "The folder member already no exists"),
    FILE_FOLDER_POWER_ADMIN_NO_EXIST(80012, "文件夹权限管理员不存在", "The folder administrator does not exist"),
    FILE_FOLDER_POWER_ADMIN_CONNOT_EXIST(80013, "文件夹权限管理员不可退出", "The folder administrator cannot exit"),
    FILE_PAGES_NOT_SUPPORT_ACCESS(80014, "当前页面不支持访问，建议更新新版本使用", "The current page does not support access, it is recommended to update the new version"),
    ROOT_FILE_FOLDER_NOT_MOVE(80015, "根目录文件夹不能移动", "The root folder cannot be moved"),

    /**
     * Meeting codes run from 90001 to 90014. No constant uses 90009, so 90008 is followed directly
     * by 90010.
     */
    MEETING_NO_EXIST(90001, "会议不存在","Meeting does not exist"),
    MEETING_ROOM_NO_EXIST(90002, "会议房间不存在","Meeting room does not exist"),
    MEETING_TIME_EXIST(90003, "会议时间段已被预约","Meeting time has been reserved"),
    MEETING_TIME_NOT_UPDATE_LOOP(90004, "已完成的会议不可修改循环标记","Completed meeting cannot edit loop mark"),
    MEETING_SPONSOR_UPDATE(90005, "只有会议发起人才可以修改","Only the meeting sponsor can edit"),
    MEETING_ROOM_NOT_DELETE(90006, "会议室已被预约会议，暂不可删","The meeting room has been reserved, cannot be deleted"),
    MEETING_PROCESSING_NOT_DELETE(90007, "会议进行中，不可删除","The meeting is in process, cannot be deleted"),
    MEETING_DELETE_ERROR(90008, "删除失败","Failed to delete"),
    MEETING_INITIATOR_DELETE(90010, "只有创建人可以删除该会议","Only the creator can delete the meeting"),
    MEETING_MEMBER_NOT_EXIT(90011, "会议成员不存在","Meeting member does not exist"),
    MEETING_INITIATOR_DELETE_MEMBER(90012, "只有创建人可以删除该会议成员","Only the creator can delete the meeting member"),
    MEETING_BEGINTIME_COMPARE_ENDTIME(90013, "会议的开始时间要小于结束时间","The starting time of meeting should be early than its ending time"),
    MEETING_BEGINTIME_NEWTIME_COMPARE(90014, "会议的开始时间不能小于当前时间","The starting time of meeting should be after current time"),

    /**
     * Report codes are not declared in code order. 100006 comes before 100005, so values() and
     * ordinal() place REPORT_TIME_ERROR after WORK_DEPART_ALREADY even though its code is lower.
     */
    WORK_REPORT_POWER(100001, "查看汇报详情无权限","No right to view report details"),
    WORK_REPORT_DOWN_POWER(100002, "汇报无权限撤回","No right to recall report"),
    WORK_REPORT_NO_EXIST(100003, "汇报不存在","Report does not exist"),
    WORK_REPORT_ALREADY(100004, "汇报已审批","Report has been viewed"),
    WORK_DEPART_ALREADY(100006, "汇报部门未选择","Reporting department not selected"),
    REPORT_TIME_ERROR(100005, "撤回时间已过","Recall time has been passed"),


    /**
     * The 150000 tomato-timer codes are declared before the 110000 agenda codes. Code order and
     * declaration order differ here as well.
     */
    TOMATO_HAS_DOING(150001,"有正在进行的番茄钟"," On-going tomato timer"),
    TOMATO_SETTING_NO_EXIST(150002, "番茄设置不存在","Tomato timer setting does not exist"),

    AGENDA_HAS__NO_EXIST(110001, "日程不存在","Agenda does not exist"),
    TIME_ERROR_LESS(110002, "开始时间不能小于当前时间","Starting time should be later than current time"),
    TIME_ERROR_MORE(110003, "开始时间不能大于结束时间","Starting time should be earlier than ending time"),
    SET_ERROR(110004, "开始-结束时间段不能大于重复的值","The period between starting and ending time shouldn’t be greater than the duplicate value"),

    /**
     * Notebook and note codes run from 160001 to 160004. NOTE_NO_EXIST's English text names a
     * notebook although its Chinese text refers to a note.
     */
    NOTEBOOK_NO_EXIST(160001, "笔记本不存在","Notebook does not exist"),
    NOTEBOOK_NO_OWNER(160002, "不是笔记本所有者","Not a notebook owner"),
    NOTE_NO_EXIST(160003, "笔记不存在"," Notebook does not exist"),
    NOTEBOOK_ONE_EXIST(160004, "笔记本不能清空","Notebook can't be emptied"),

    /**
     * 170001 is the only constant in the version range.
     */
    VERSION_NO_EXIST(170001, "版本不存在"," Version does not exist"),

    /**
     * Dictionary lookups for the link url, item color and logo, and team logo run from 180001 to
     * 180004. The 30-subtask limit also sits in this range, at 180005, rather than among the 20000
     * task codes.
     */
    URL_NO_EXIST(180001, "字典链接url获取失败","Failed to get dictionary link url"),
    PCOLOR_NO_EXIST(180002, "字典项目颜色获取失败","Failed to get dictionary item color"),
    PLOGO_NO_EXIST(180003, "字典项目logo获取失败","Failed to get dictionary item logo"),
    PCOMPANYI_LOGO_NO_EXIST(180004, "字典团队logo获取失败","Failed to get dictionary team logo"),
    SUBTASK_NUMBER(180005, "子任务不得超过30项","The number of subtask cannot exceed 30"),

    /**
     * Miscellaneous limits and input checks run from 190001 to 190007. They include the 50-entry
     * wifi limit, upload and rename failures, and phone-number checks.
     */
    WIFI_THROUGH(190001, "wifi添加不能超过50个","The number of wifi cannot exceed 50"),
    WIFI_NO_EXIST(190002, "wifi设置无权限","No right to set wifi"),
    UPLOAD_FAILED(190003, "上传失败","Upload failure"),
    ENCLOSURE_EXIST(190004, "附件不存在","Annex does not exist"),
    RENAME_FAILED(190005, "重命名失败","Rename failed"),
    MOBILE_ERROR(190006, "请检查手机号码后重试", "Please check your phone number and try again"),
    ARED_CODE(190007, "请输入正确的区号", "Please enter the correct area code"),

    /**
     * 请求参数有误
     */
    PARAM_ERROR(9999, "参数有误","Wrong parameter"),
    /**
     * The generic codes use sign to set themselves apart. PARAM_ERROR is the positive 9999, while
     * busy, system and conversion errors are negative, so a sign test alone cannot separate
     * parameter errors from success.
     */
    SYS_BUSY(-9998, "系统繁忙，请稍候再试！","The system is busy, please try again later"), //系统繁忙
    /**
     * 系统错误
     */
    SYS_ERROR(-9999, "系统错误！","system error"),

    /**
     * The semicolon ends the constant list, so any new constant must be placed before this line.
     */
    UPDATE_ERROR(-10000, "转换出错！","Conversion error");

    /**
     * 状态码
     */
    private int code;

    /**
     * 描述
     */
    private String message;

    /**
     * 英文文字解释
     */
    private String messageEnglish;


    /**
     * An enum constructor is implicitly private, and the JVM calls it once per constant when the
     * class is initialized. Each constant is built from exactly the three values written next to
     * it above.
     */
    ResultStatus(int code, String message, String messageEnglish) {
        this.code = code;
        this.message = message;
        this.messageEnglish = messageEnglish;
    }

    /**
     * Returns the numeric status, which is 200 for success and a group-specific value for each
     * failure.
     */
    public int getCode() {
        return code;
    }

    /**
     * Overwrites the code on the one instance shared by every use of this constant, for as long as
     * the class stays loaded. Later calls to getCode anywhere then return the new value.
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the Chinese text. getMessageEnglish gives the English text for the same status.
     */
    public String getMessage() {
        return message;
    }

    /**
     * Replaces the Chinese text on the shared constant, which affects every caller of getMessage.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the English text. Several entries, such as TOKEN_TYPE_ERROR and SMSCODE_ERROR, begin
     * with a space as written.
     */
    public String getMessageEnglish() {
        return messageEnglish;
    }

    /**
     * Replaces the English text on the shared constant. As with the other setters, the change is
     * global.
     */
    public void setMessageEnglish(String messageEnglish) {
        this.messageEnglish = messageEnglish;
    }
}
