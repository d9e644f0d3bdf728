/*
 * Provider service for users' approval applications. The list queries run paged repository queries
 * through Pages.of and wrap the results with pageMap. The statistics query turns the model's
 * optional fields into filters. findTime works out leave hours from the user's enabled attendance
 * class, taking each day's work periods from AttendanceUserRecordServiceImpl.dayTimes. Several
 * methods throw UnsupportedOperationException.
 */
package com.ym.tlifang.service.approval;

import com.alibaba.dubbo.config.annotation.Service;
import com.ym.tlifang.Constants;
import com.ym.tlifang.PageInfo;
import com.ym.tlifang.approval.ApprovalTemplate;
import com.ym.tlifang.approval.ApprovalUserApply;
import com.ym.tlifang.attendance.AttendanceClasses;
import com.ym.tlifang.attendance.AttendanceTime;
import com.ym.tlifang.attendance.AttendanceUser;
import com.ym.tlifang.model.approval.StatisticsListModel;
import com.ym.tlifang.model.approval.StatisticsModel;
import com.ym.tlifang.provider.Pages;
import com.ym.tlifang.service.attendance.AttendanceClassesRepository;
import com.ym.tlifang.service.attendance.AttendanceUserRecordServiceImpl;
import com.ym.tlifang.service.attendance.AttendanceUserRepository;
import com.ym.tlifang.util.DateUtils;
import com.ym.tlifang.util.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.stereotype.Component;

@Service
@Component
public class ApprovalUserApplyServiceImpl implements ApprovalUserApplyService {

    @Autowired
    private ApprovalUserApplyRepository approvalUserApplyRepository;

    @Autowired
    private AttendanceUserRepository attendanceUserRepository;

    @Autowired
    private AttendanceClassesRepository attendanceClassesRepository;

    @Autowired
    private AttendanceUserRecordServiceImpl attendanceUserRecordService;

    /**
     * 分页结果（总数、页码、总页数、记录）；英文时模板名取英文名
     */
    private static Map<String, Object> pageMap(Page<ApprovalUserApply> page, String languageType) {
        for (ApprovalUserApply apply : page.getContent()) {
            ApprovalTemplate template = apply.getApprovalTemplate();
            if (Constants.LanguageType.US.getName().equals(languageType) && template != null && template.getEnName() != null) {
                template.setName(template.getEnName());
            }
        }
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("total", page.getTotalElements());
        map.put("pageNo", page.getNumber() + 1);
        map.put("pages", page.getTotalPages());
        map.put("rows", page.getContent());
        return map;
    }

    @Override
    public ApprovalUserApply save(ApprovalUserApply approvalUserApply) {
        return approvalUserApplyRepository.save(approvalUserApply);
    }

    /**
     * 我提交的申请
     */
    @Override
    public Map findByUserIdAndCompanyIdAndType(Long userId, Long companyId, String type, Integer page, Integer size, String languageType) {
        return pageMap(approvalUserApplyRepository.findSubmitted(userId, companyId, type, Pages.of(page, size)), languageType);
    }

    /**
     * 我审批的申请
     */
    @Override
    public Map findApprovalUserIdAndCompanyIdAndType(Long userId, Long companyId, String type, Integer page, Integer size, String languageType) {
        return pageMap(approvalUserApplyRepository.findApproval(userId, companyId, type, Pages.of(page, size)), languageType);
    }

    /**
     * 我申请的、我审批的与抄送我的申请
     */
    @Override
    public Map findApprovalUserIdAndCompanyId(Long userId, Long companyId, Long type, Integer page, Integer size, String languageType) {
        return pageMap(approvalUserApplyRepository.findRelated(userId, companyId, type, Pages.of(page, size)), languageType);
    }

    @Override
    public List<ApprovalUserApply> findByUserIdAndCompanyIdAndContent(Long userId, Long companyId, String key) {
        return approvalUserApplyRepository.search(userId, companyId, key);
    }

    @Override
    public List<ApprovalUserApply> findByTemplateId(Long id) {
        return approvalUserApplyRepository.findByTemplateIdAndDelFlagFalse(id);
    }

    @Override
    public ApprovalUserApply findByApplyId(Long id) {
        return approvalUserApplyRepository.findByIdAndDelFlagFalse(id);
    }

    /**
     * 导出的一行：申请人、申请类型（模板名）、状态、内容、申请时间
     */
    @Override
    public Object findMapByApplyId(Long id) {
        // The id must name a non-deleted apply that has a user and a template, because both are
        // dereferenced for the row.
        ApprovalUserApply apply = approvalUserApplyRepository.findByIdAndDelFlagFalse(id);
        return new Object[]{apply.getUser().getName(), apply.getApprovalTemplate().getName(), apply.getState(), apply.getContent(),
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(apply.getCreateDate())};
    }

    @Override
    public int findApprovalByParamsCount(Long companyId, Long userId, String consentStatus, String newMessage) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void updateByApplyId(Long newMessage, Long applyId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void updateRecord(Long userId, Long companyId, Long newMessage) {
        throw new UnsupportedOperationException();
    }

    @Override
    public PageInfo<StatisticsListModel> findByStatisticsList(StatisticsModel statisticsModel, Long companyId) throws ParseException {
        // Empty start, end or state are passed as null instead of empty values. The end date goes
        // through DateUtils.dayEnd rather than being used at midnight. A malformed date raises
        // ParseException, which reaches the caller.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date start = StringUtils.isEmpty(statisticsModel.getStartDate()) ? null : format.parse(statisticsModel.getStartDate());
        Date end = StringUtils.isEmpty(statisticsModel.getEndDate()) ? null : DateUtils.dayEnd(format.parse(statisticsModel.getEndDate()));
        String state = StringUtils.isEmpty(statisticsModel.getState()) ? null : statisticsModel.getState();
        return PageInfo.fromPage(approvalUserApplyRepository.findStatistics(companyId, statisticsModel.getTemplateId(), state, start, end,
                Pages.of(statisticsModel.getPageNo(), statisticsModel.getPageSize())));
    }

    /**
     * 请假时长（调用方传入：开始时间、结束时间（yyyy-MM-dd HH:mm）、用户id、公司id）：用户在公司里开启的班次中，
     * 开始与结束之间各天（同每日考勤统计：特殊工作日、特殊休息日、法定假日、考勤日）各上下班时间段重叠的小时数；
     * 没有开启的班次时为两个时间之间的小时数
     */
    @Override
    public Double findTime(String startDate, String endDate, Long userId, Long companyId) {
        // Both times must match yyyy-MM-dd HH:mm, or parsing throws DateTimeParseException.
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
        LocalDateTime start = LocalDateTime.parse(startDate, format);
        LocalDateTime end = LocalDateTime.parse(endDate, format);
        AttendanceUser attendanceUser = attendanceUserRepository.findFirstByUserIdAndCompanyIdAndDelFlagFalse(userId, companyId);
        // Only the user's first non-deleted attendance-user row in the company is used. If there
        // is none, or its class is not found enabled and non-deleted, the result is plain elapsed
        // time: 09:00 to 09:00 the next day gives 1440 / 60 = 24.0 hours.
        AttendanceClasses attendanceClasses = attendanceUser == null ? null
                : attendanceClassesRepository.findByIdAndStatusTrueAndDelFlagFalse(attendanceUser.getClassesId());
        if (attendanceClasses == null) {
            return Duration.between(start, end).toMinutes() / 60.0;
        }
        long minutes = 0;
        // Each calendar day from the start date to the end date is visited, both ends included.
        // Each work period is clipped to the leave span by taking the later begin and the earlier
        // end, and a negative overlap counts as 0. Example: leave from 10:00 to 16:00 against
        // periods 09:00–12:00 and 13:00–18:00 gives 120 + 180 = 300 minutes, which is 5.0 hours.
        for (LocalDate day = start.toLocalDate(); !day.isAfter(end.toLocalDate()); day = day.plusDays(1)) {
            for (AttendanceTime attendanceTime : attendanceUserRecordService.dayTimes(attendanceClasses, day)) {
                LocalDateTime begin = day.atTime(LocalTime.parse(attendanceTime.getBegin()));
                LocalDateTime over = day.atTime(LocalTime.parse(attendanceTime.getEnd()));
                minutes += Math.max(0, Duration.between(start.isAfter(begin) ? start : begin, end.isBefore(over) ? end : over).toMinutes());
            }
        }
        return minutes / 60.0;
    }
}
