package app.ui;

/**
 * All four fields are never null. The constructor starts them empty, and each setter stores an
 * empty string for null.
 */
public final class LabelInfo {

	private String label;
	private String subtitle;
	private String heading;
	private String footer;
	
	public LabelInfo() {
		this.label = "";
		this.subtitle = "";
		this.heading = "";
		this.footer = "";
	}

	public final String getHeading() {
		return heading;
	}
	
	public final String getSubtitle() {
		return subtitle;
	}
	
	public final String getLabel() {
		return label;
	}

	public final String getFooter() {
		return footer;
	}

	public final void setHeading(String textHead0) {
		if (textHead0 != null) {
			this.heading = textHead0;
		}
		else {
			this.heading = "";
		}
	}
	
	public final void setSubtitle(String textHead1) {
		if (textHead1 != null) {
			this.subtitle = textHead1;
		}
		else {
			this.subtitle = "";
		}
	}
	
	public final void setLabel(String label) {
		if (label != null) {
			this.label = label;
		}
		else {
			this.label = "";
		}
	}

	public final void setFooter(String textFoot1) {
		if (textFoot1 != null) {
			this.footer = textFoot1;
		}
		else {
			this.footer = "";
		}
	}
}
