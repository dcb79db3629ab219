package app.slogan;

import d.b.a.a.b_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Fields cdnVersion : 文件版本号
 */
public class SloganData implements Serializable {

	@b_2(name = "menu_bar")
	public ArrayList<Object> menuBar = new ArrayList<>();

	@b_2(name = "top_tips")
	public List<String> topTips;

	@b_2(name = "important_id")
	public String importantId = "";

	@b_2(name = "cdn_version")
	public String cdnVersion = "";
}
