/*
 * Gathers the fixed values the rest of the program compares against: cache-key prefixes, a daily
 * send limit, a country code, a push flag and S3 bucket names, plus many enums that map readable
 * names to stored codes or to Chinese and English display text. Each coded enum sets its value
 * once in its constructor and exposes it through a getter, so callers compare getType() or
 * getTypeId() with a stored field. Most codes are Strings, but SmsType, Subtask, NoticeParentType
 * and NoticeType hold Integers, so a comparison must use the matching type. The class holds no
 * mutable state.
 */
package com.ym.tlifang;

/**
 * 常量
 */
public class Constants {

    /** 短信验证码缓存前缀 */
    public static final String SMSCODE = "smscode_";

    /** 当日验证码发送次数缓存前缀 */
    public static final String SMSCODE_COUNT = "smscode_count_";

    /** 每日验证码最多发送次数 */
    public static final int SMSCODE_MAX_COUNT = 10;

    /** 图文验证码缓存前缀 */
    public static final String IMAGECODE = "imagecode_";

    /** 中国区号 */
    public static final String CHINAAREACODE = "86";

    /** 国外推送：真实服务器为true，测试服务器为false */
    public static final Boolean SHOWFLAG = true;

    /** Amazon S3 存储桶 */
    public static final String AMAZON_S3_BUCKET_NAME = "tlifang";

    /**
     * Like the other two bucket names, this is a plain string constant. The three names differ
     * only by suffix, so a typo in a suffix names a different bucket without any compile error.
     */
    public static final String AMAZON_S3_BUCKET_NAME_FILES = "tlifang-files";

    /**
     * This is a compile-time constant String, so Java inlines it into callers. Code compiled
     * against an older value keeps that value until it is recompiled.
     */
    public static final String AMAZON_S3_BUCKET_NAME_ENCLOSURE = "tlifang-enclosure";

    /**
     * 语言类型
     */
    public enum LanguageType {
        /**
         * Both codes equal the constant names, so getName() returns the same text as name(); for
         * example, US.getName() is "US".
         */
        CN("CN"),
        US("US");

        private final String name;

        LanguageType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * 验证码类型 1注册 2忘记密码 3绑定新手机 4微信绑定新手机
     */
    public enum SmsType {
        /**
         * Type ids 1 to 4 are Integer, not String like most codes here. Compare them with equals
         * against an Integer; comparing with the String "1" is always false.
         */
        mobileActivity(1),
        resetPassword(2),
        mobileRebind(3),
        wechatmobileRebind(4);

        private final Integer typeId;

        SmsType(Integer typeId) {
            this.typeId = typeId;
        }

        public Integer getTypeId() {
            return typeId;
        }
    }

    /**
     * 任务状态 0待办 1进行中 2完成
     */
    public enum TaskStatus {
        /**
         * Status codes are text, and complete is "2" here. TaskType.taskComplete is "1" because it
         * belongs to a separate done/not-done field, so use the enum that matches the field being
         * compared.
         */
        taskToDo("0"),
        taskOngoing("1"),
        taskComplete("2");

        private final String type;

        TaskStatus(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * 任务类型 1个人任务 2项目任务；taskComplete 为任务状态“已完成”（任务状态 0未完成 1已完成）
     */
    public enum TaskType {
        /**
         * personarTask and taskComplete both carry "1". A reverse lookup that scans values() for
         * the first matching code returns personarTask for "1", because it is declared first.
         */
        personarTask("1"),
        companyTask("2"),
        taskComplete("1");

        private final String type;

        TaskType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * 子任务状态 0未完成 1完成
     */
    public enum Subtask {
        /**
         * These are Integer codes 0 and 1, unlike the String codes of TaskStatus, so a subtask
         * flag is compared as a number.
         */
        unfinished(0),
        complete(1);

        private final Integer type;

        Subtask(Integer type) {
            this.type = type;
        }

        public Integer getType() {
            return type;
        }
    }

    /**
     * 重复类型（同 LoopModel）0不重复 1每天 2每周 3每月 4每年 5工作日 6自定义
     */
    public enum LoopTaskType {
        /**
         * Codes 4 and 5 from the list above have no constant, so a reverse lookup by code finds
         * nothing for them.
         */
        noRepeat("0"),
        everyday("1"),
        weekly("2"),
        manthly("3"),
        custom("6");

        private final String type;

        LoopTaskType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * 类型 0全部 1日程 2会议 3任务
     */
    public enum AgendaMeetingTask {
        /**
         * No constant holds code 0. The agenda test sends "0" to get all three kinds, and "1" or
         * "2" to get a single kind.
         */
        agenda("1"),
        meeting("2"),
        task("3");

        private final String type;

        AgendaMeetingTask(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * 附件类型 1会议主体 2会议评论 3任务描述 4任务评论 5汇报 6外勤打卡 7审批附件
     */
    public enum EnclosureType {
        /**
         * Only codes 3 and 7 have constants; the other attachment kinds in the list are stored as
         * bare numbers with no name here.
         */
        task("3"),
        approval("7");

        private final String type;

        EnclosureType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * 文件类型 1公司 2项目 3个人
     */
    public enum FileType {
        /**
         * team carries "1", which the list above calls the company kind; no constant carries "3".
         */
        team("1"),
        project("2");

        private final String type;

        FileType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * 项目成员类型 0所有者 1管理员 2普通成员
     */
    public enum TypeStatus {
        /**
         * The owner is "0" and an ordinary member is "2"; the administrator code "1" has no
         * constant.
         */
        projectOwner("0"),
        projectOrdinaryMember("2");

        private final String type;

        TypeStatus(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * 项目状态 1已完成 2已中止
     */
    public enum ProjectStatus {
        /**
         * Codes start at "1", and neither constant stands for a project that is still running.
         */
        projectAccomplish("1"),
        projectDiscontinue("2");

        private final String type;

        ProjectStatus(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * 公司成员审核状态
     */
    public enum AuditStatus {
        /**
         * ApiTestBase.companyMember writes the same literal "1" to a member's status to make that
         * member approved.
         */
        adopt("1");

        private final String type;

        AuditStatus(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * 审批模板状态 0停用 1使用中
     */
    public enum TemplateStatus {
        /**
         * The approval template test expects the state field to read "0" after one toggle and "1"
         * after the next, matching these two codes.
         */
        templateNotUse("0"),
        templateUsing("1");

        private final String type;

        TemplateStatus(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * 审批模板表单字段类型
     */
    public enum TemplateFormType {
        /**
         * Code and name are both "file"; the approval template test adds a form item whose
         * fieldType is this text.
         */
        file("file");

        private final String type;

        TemplateFormType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * 申请状态 1:审批中 2:撤回 3:驳回 4:转批 5:通过 6:中断
     */
    public enum ApplyStatus {
        /**
         * Each status carries its code with a Chinese and an English label, so text can be picked
         * by language from one constant. For example, applyThrough gives "5", 通过 and Approved.
         */
        applyDoing("1", "审批中", "Under approval"),
        applyWithdraw("2", "撤回", "Withdrawn"),
        applyRejected("3", "驳回", "Rejected"),
        applyTurnBatch("4", "转批", "Transferred"),
        applyThrough("5", "通过", "Approved"),
        applyInterrupt("6", "中断", "Interrupted");

        private final String type;
        private final String name;
        private final String enName;

        ApplyStatus(String type, String name, String enName) {
            this.type = type;
            this.name = name;
            this.enName = enName;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getEnName() {
            return enName;
        }
    }

    /**
     * 审批流程节点状态 0未审批 1审批中 3驳回 4已转批 5转批中 6通过
     */
    public enum ApplyFlowStatus {
        /**
         * Codes skip "2", and the same digit means a different state than in ApplyStatus. "5" is a
         * transfer in progress here but approved there, and "6" is passed here but interrupted
         * there, so never map one enum's code through the other.
         */
        applyFlowNotAudit("0"),
        applyFlowDoing("1"),
        applyFlowRejected("3"),
        applyFlowTurned("4"),
        applyFlowTurning("5"),
        applyFlowThrough("6");

        private final String type;

        ApplyFlowStatus(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * 考勤统计类型 2缺勤 3早退 4迟到 5补卡
     */
    public enum AttendanceCount {
        /**
         * Only the make-up punch code "5" has a constant; the absence, early-leave and late counts
         * in the list have none.
         */
        retroactive("5");

        private final String type;

        AttendanceCount(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * 当天考勤类型
     */
    public enum AttendanceType {
        /**
         * Each day type pairs a code with a Chinese description only, unlike SignResult, which
         * also has English.
         */
        noClass("0", "没有班次"),
        noStatus("1", "班次未开启"),
        noWork("2", "休息日"),
        work("3", "工作日");

        private final String type;
        private final String name;

        AttendanceType(String type, String name) {
            this.type = type;
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * 推送打开方式
     */
    public enum IntentType {
        /**
         * A single intent code, "0", for system notices.
         */
        systemNotice("0");

        private final String type;

        IntentType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * 通知所属（存于通知的 parentTypeId）
     */
    public enum NoticeParentType {
        /**
         * Integer codes 1 to 4 stored in a notice's parentTypeId, alongside the Integer typeId
         * codes of NoticeType.
         */
        task(1),
        approval(2),
        workReport(3),
        attendance(4);

        private final Integer type;

        NoticeParentType(Integer type) {
            this.type = type;
        }

        public Integer getType() {
            return type;
        }
    }

    /**
     * 通知类型（存于通知的 typeId）
     */
    public enum NoticeType {
        /**
         * Codes 1 to 10 follow declaration order, so for each constant getType() equals ordinal()
         * + 1; for example, reject is 9.
         */
        taskConcern(1),
        receiveTask(2),
        competeTask(3),
        approvalGet(4),
        approvalCopy(5),
        approvalRespond(6),
        mailBox(7),
        readAlready(8),
        reject(9),
        attendanceRemind(10);

        private final Integer type;

        NoticeType(Integer type) {
            this.type = type;
        }

        public Integer getType() {
            return type;
        }
    }

    /**
     * 通知发起者类型（存于通知的 originatorType）
     */
    public enum Originator {
        /**
         * Originator codes are Strings, while a notice's parent and type codes above are Integers.
         */
        member("1"),
        system("2");

        private final String type;

        Originator(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * 动态所属
     */
    public enum DynamicParentType {
        /**
         * These enums carry no code, so their only fixed identifiers are name() and ordinal().
         * Reordering the constants changes the ordinal() values.
         */
        company,
        project;
    }

    /**
     * 动态发起对象
     */
    public enum DynamicOriginatorType {
        task,
        approval,
        attendanceOutside;
    }

    /**
     * 动态动作
     */
    public enum DynamicActionType {
        taskAdd,
        taskUpdate,
        taskComplete,
        taskDelete,
        approval,
        attendanceOutside;
    }

    /**
     * 动态内容
     */
    public enum DynamicType {
        /**
         * The approval template test looks for the Chinese label of approvalStop among stored
         * dynamics, so changing that text breaks the test.
         */
        createTask("创建了任务", "created the task"),
        updateTask("修改了任务", "edited the task"),
        delTask("删除了任务", "deleted the task"),
        commitTask("完成了任务", "completed the task"),
        restartTask("重做了任务", "restarted the task"),
        approvalUse("启用了审批", "enabled the approval"),
        approvalStop("停用了审批", "disabled the approval"),
        attendanceOutside("外勤打卡", "clocked in outside");

        private final String name;
        private final String nameEnglish;

        DynamicType(String name, String nameEnglish) {
            this.name = name;
            this.nameEnglish = nameEnglish;
        }

        public String getName() {
            return name;
        }

        public String getNameEnglish() {
            return nameEnglish;
        }
    }

    /**
     * 通知内容
     */
    public enum NoticeContent {
        /**
         * The English fragments keep their leading and trailing spaces because they are joined
         * with names and titles. Trimming them would run words together.
         */
        addYou("把你加入了任务", " added you to "),
        taskConcern("的关注者", "the followers of task "),
        giveYouCreateTask("给你分配了任务：", " assigned you the task: "),
        finishTast("完成了任务：", " completed the task: "),
        youHaveNewApproval("你有新的审批", "You have a new approval"),
        approvalWaitDeal("提交了审批，等待你处理", " submitted an approval for you"),
        yours("你的", "Your "),
        approvalThrough("已通过", " has been approved"),
        approvalReject("已被驳回", " has been rejected"),
        receive("收到", "Received "),
        oneReport("的一份汇报", "a report from "),
        workReportRead("你的汇报已阅", "Your report has been read"),
        workReportReject("你的汇报被驳回", "Your report has been rejected");

        private final String name;
        private final String nameEnglish;

        NoticeContent(String name, String nameEnglish) {
            this.name = name;
            this.nameEnglish = nameEnglish;
        }

        public String getName() {
            return name;
        }

        public String getNameEnglish() {
            return nameEnglish;
        }
    }

    /**
     * 推送标题
     */
    public enum TitleNotify {
        /**
         * Titles for pushed messages, each in Chinese and English, read with getName() or
         * getEnglishName().
         */
        task("任务", "Task"),
        workReport("汇报", "Report"),
        approvalTemplateFlow("审批", "Approval"),
        approvalTemplateCopy("审批抄送", "Approval copy"),
        approvalTemplateTrue("审批通过", "Approval approved"),
        approvalTemplateFalse("审批驳回", "Approval rejected"),
        attendance("考勤提醒", "Attendance reminder");

        private final String name;
        private final String englishName;

        TitleNotify(String name, String englishName) {
            this.name = name;
            this.englishName = englishName;
        }

        public String getName() {
            return name;
        }

        public String getEnglishName() {
            return englishName;
        }
    }

    /**
     * 推送内容
     */
    public enum ContentNotify {
        head("", ""),
        /**
         * The English wording here differs from the matching NoticeContent text. For example, task
         * reads " assigned a task " here but " assigned you the task: " there, so push and notice
         * wording are edited separately.
         */
        task("给你分配了任务：", " assigned a task "),
        taskOver("完成了任务：", " completed the task: "),
        approvalTemplateFlowBefore("提交的", " of "),
        approvalTemplateFlowAfter("需要你审批", " needs your approval"),
        approvalTemplateCopy("抄送给你", " is copied to you"),
        approvalTemplateTrue("已通过", " has been approved"),
        approvalTemplateFalse("已被驳回", " has been rejected"),
        email("给你发了一封邮件", "A mail from "),
        workReport("给你发了一份汇报", "A report from "),
        /**
         * Both attendance prompts end with a colon, and the English ones also with a space, so
         * further text can follow directly.
         */
        attendanceOn("上班打卡提醒：", "Time to clock in: "),
        attendanceOff("下班打卡提醒：", "Time to clock out: ");

        private final String name;
        private final String englishName;

        ContentNotify(String name, String englishName) {
            this.name = name;
            this.englishName = englishName;
        }

        public String getName() {
            return name;
        }

        public String getEnglishName() {
            return englishName;
        }
    }

    /**
     * 打卡结果（存于考勤记录的 signResult）1正常上班 2正常下班 3早退 4迟到
     */
    public enum SignResult {
        /**
         * Codes "1" to "4" stored in signResult, each with Chinese and English labels; early and
         * late are the only results that are not normal.
         */
        workOn("1", "正常上班", "On time"),
        workOff("2", "正常下班", "Off on time"),
        early("3", "早退", "Left early"),
        late("4", "迟到", "Late");

        private final String type;
        private final String name;
        private final String englishName;

        SignResult(String type, String name, String englishName) {
            this.type = type;
            this.name = name;
            this.englishName = englishName;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getEnglishName() {
            return englishName;
        }
    }

}
