package app.ui;

/**
 * Holds four strings for a label, subtitle, heading and footer, each starting as "". Every setter
 * turns null into "", so the getters never return null and callers need no null checks before
 * using the text.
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

	public final void setHeading(String heading) {
		if (heading != null) {
			this.heading = heading;
		}
		else {
			this.heading = "";
		}
	}
	
	public final void setSubtitle(String subtitle) {
		if (subtitle != null) {
			this.subtitle = subtitle;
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

	public final void setFooter(String footer) {
		if (footer != null) {
			this.footer = footer;
		}
		else {
			this.footer = "";
		}
	}
}
