/*
 * Holds slogan data mapped by fastjson from snake_case keys. menuBar, importantId and cdnVersion
 * start empty, while topTips stays null when its key is absent.
 */
package app.slogan;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Fields cdnVersion : 文件版本号
 */
public class SloganData implements Serializable {

	@JSONField(name = "menu_bar")
	public ArrayList<Object> menuBar = new ArrayList<>();

	@JSONField(name = "top_tips")
	public List<String> topTips;

	@JSONField(name = "important_id")
	public String importantId = "";

	@JSONField(name = "cdn_version")
	public String cdnVersion = "";
}
