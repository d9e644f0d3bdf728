/*
 * Builds an xlsx sheet in memory and streams it to an HTTP response. Both constructors call init,
 * which writes the title row and the header row, so data always starts at row index 2. rownum is
 * the shared cursor that every later addRow advances. Rows come from setDataList, which reads
 * @ExcelField fields by reflection, or from callers using addRow and addCellColor. Colored cells
 * are only recorded until addListCellColor styles them, so the usual order is fill rows, color,
 * write, then dispose.
 */
package com.ym.tlifang.excel;

import com.ym.tlifang.excel.annotation.ExcelField;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * 导出 Excel（xlsx）：第一行标题，第二行表头，其后为数据行
 */
public class ExportExcel {

    private final XSSFWorkbook wb = new XSSFWorkbook();

    private final Sheet sheet;

    /**
     * Index of the next row to create; starts at 0 and is only ever incremented.
     */
    private int rownum;

    /**
     * 按 @ExcelField 的 sort 排好的导出字段
     */
    private List<Field> fields = new ArrayList<>();

    /**
     * 待上色的单元格及其颜色（IndexedColors 的序号）
     */
    private final List<Object[]> coloredCells = new ArrayList<>();

    /**
     * 按类上的 @ExcelField 导出
     *
     * @param title 标题
     * @param cls   导出对象的类
     */
    public ExportExcel(String title, Class<?> cls) {
        // getDeclaredFields sees only fields declared on cls itself, not inherited ones; fields
        // with equal sort values keep the order getDeclaredFields returns them in.
        this.fields = Arrays.stream(cls.getDeclaredFields())
                .filter(f -> f.isAnnotationPresent(ExcelField.class))
                .sorted(Comparator.comparingInt(f -> f.getAnnotation(ExcelField.class).sort()))
                .collect(Collectors.toList());
        // Lets setDataList read private fields; without it Field.get would throw
        // IllegalAccessException.
        this.fields.forEach(f -> f.setAccessible(true));
        this.sheet = init(title, fields.stream().map(f -> f.getAnnotation(ExcelField.class).title()).collect(Collectors.toList()));
    }

    /**
     * 按表头导出，行与单元格由调用方添加
     *
     * @param title    标题
     * @param headers  表头
     * @param type     表头类型（保留）
     * @param dayTimes 当月天数（按日的列，可为空）
     */
    public ExportExcel(String title, List<String> headers, String type, Integer dayTimes) {
        this.sheet = init(title, headers);
    }

    private Sheet init(String title, List<String> headers) {
        Sheet newSheet = wb.createSheet("Export");
        CellStyle center = wb.createCellStyle();
        center.setAlignment(HorizontalAlignment.CENTER);
        Cell titleCell = newSheet.createRow(rownum++).createCell(0);
        titleCell.setCellValue(title);
        titleCell.setCellStyle(center);
        // The title is merged across the header columns only when there are two or more; with one
        // or zero headers it stays in a single cell.
        if (headers.size() > 1) {
            newSheet.addMergedRegion(new CellRangeAddress(0, 0, 0, headers.size() - 1));
        }
        Row headerRow = newSheet.createRow(rownum++);
        for (int i = 0; i < headers.size(); i++) {
            Cell cell = headerRow.createCell(i);
            cell.setCellValue(headers.get(i));
            cell.setCellStyle(center);
            // Width is counted in 1/256 of a character: a 2-character header gives max(10, 8) = 10
            // characters, a 10-character header gives 24.
            newSheet.setColumnWidth(i, Math.max(10, headers.get(i).length() * 2 + 4) * 256);
        }
        return newSheet;
    }

    /**
     * 添加一行
     */
    public Row addRow() {
        return sheet.createRow(rownum++);
    }

    /**
     * 添加单元格；color 不为空时记下，由 addListCellColor 上色
     */
    public Cell addCellColor(Row row, int column, String color, Object val) {
        Cell cell = row.createCell(column);
        // Every value is written as text via toString, so numbers land in string cells; null
        // becomes an empty cell.
        cell.setCellValue(val == null ? "" : val.toString());
        if (color != null) {
            coloredCells.add(new Object[]{cell, color});
        }
        return cell;
    }

    /**
     * 给记下的单元格上底色
     */
    public void addListCellColor() {
        for (Object[] colored : coloredCells) {
            // A new style per cell replaces any style the cell had; the color string must parse as
            // a short or NumberFormatException is thrown, e.g. "10" gives index 10.
            CellStyle style = wb.createCellStyle();
            style.setFillForegroundColor(Short.parseShort((String) colored[1]));
            style.setFillPattern(FillPatternType.SOLID_FOREGROUND);
            ((Cell) colored[0]).setCellStyle(style);
        }
        // Clearing keeps a second call from restyling the same cells.
        coloredCells.clear();
    }

    /**
     * 按 @ExcelField 字段写入数据行
     */
    public <E> ExportExcel setDataList(List<E> list) {
        for (E e : list) {
            Row row = addRow();
            for (int i = 0; i < fields.size(); i++) {
                try {
                    addCellColor(row, i, null, fields.get(i).get(e));
                } catch (IllegalAccessException ex) {
                    throw new IllegalStateException(ex);
                }
            }
        }
        return this;
    }

    /**
     * 输出到客户端
     */
    public ExportExcel write(HttpServletResponse response, String fileName) throws IOException {
        // reset drops any headers and buffered output set earlier, so it must run before the
        // headers below.
        response.reset();
        response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        // URLEncoder turns spaces into '+', which is replaced so that "April report.xlsx" becomes
        // "April%20report.xlsx".
        response.setHeader("Content-Disposition", "attachment; filename*=UTF-8''"
                + URLEncoder.encode(fileName, StandardCharsets.UTF_8).replace("+", "%20"));
        wb.write(response.getOutputStream());
        return this;
    }

    /**
     * 释放工作簿
     */
    public ExportExcel dispose() {
        try {
            wb.close();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }
}
