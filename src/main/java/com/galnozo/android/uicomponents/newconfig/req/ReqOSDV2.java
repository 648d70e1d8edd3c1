/*
 * Request body for on-screen text: time overlay settings, then a title and a multi title, each
 * with a show flag, position, content and a DotMatrix for its rendered files.
 */
package com.galnozo.android.uicomponents.newconfig.req;

import com.LanroNor.LiveView.baseCommand.VMyCam1214BaseCommandModel;

import java.io.Serializable;

public class ReqOSDV2 extends VMyCam1214BaseCommandModel implements Serializable {
    public int time_show; //是否显示时间
    public int time_position; //时间位置, 0-8, 0表示顶部中间
    public int time_format;
    public int time_style;
    /**
     * Font sizes travel as strings even though the stated range is numeric.
     */
    public String main_font_size; //左上角主要信息文字大小, 范围0-10
    public String sub_font_size; //其他地方辅助信息文字大小, 范围0-10

    public int title_show;
    public int title_position;
    public String title_content;
    public DotMatrix title_dotmatrix;

    public int multi_title_show;
    public int multi_title_position;
    public String multi_title_content;
    public DotMatrix multi_title_dotmatrix;

    /**
     * Dot-matrix description used by both titles, giving width, height, file URL and MD5
     * separately for the main and the sub size.
     */
    public static class DotMatrix implements Serializable{
        public int main_width; //文字点阵宽度
        public int main_height;
        public String main_file_url; //文字点阵文件url
        public String main_file_md5;
        public int sub_width;
        public int sub_height;
        public String sub_file_url;
        public String sub_file_md5;

        //额外使用
        public boolean isUploadFileMainSuccess;
        public boolean isUploadFileSubSuccess;
    }
}
