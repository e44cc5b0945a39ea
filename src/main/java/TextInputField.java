final class TextInputField extends TextBox
{
	/** Trường nhập liệu gốc */
    private TextScreen source;


   /**
    * Copies the constraint and input modes from the source so that input rules match.
    */
   TextInputField(TextScreen source) {
        this.source = source;
        setConstraint(source.getConstraint());
        setInputModes(source.getInputModes());
    }
   
   /** Bật cho phép nhập dữ liệu qua bàn pím */
	public boolean isKeyboardInput() {

		return true;
	}

	/** Trả về UIID của trường nhập */
	public String getUIID() {

		return "VKBTextInput";
	}

	/** Chép nội dung và vị trí con trỏ về trường gốc */
	public void commit() {
		super.commit();
		source.setText(getText());
		// The cursor is copied only when the source is also a TextBox.
		if (source instanceof TextBox) ((TextBox) source).setCursorPosition(getCursorPosition());
	}

	/**
	 * Đặt vị trí con trỏ và đồng bộ với trường gốc.
	 */
	public void setCursorPosition(int index) {
		super.setCursorPosition(index);
		// source is still null if the superclass calls this during construction. The cursor is
		// synced only when it lies inside the source text.
		if ((source != null) && (source.getText().length() > index) && (source instanceof TextBox)) ((TextBox) source).setCursorPosition(index);
	}

	/**
	 * Đặt văn bản và đồng bộ với trường gốc.
	 * 
	 * @param s
	 *            văn bản mới
	 */
	public void setText(String s) {
		super.setText(s);
		// The null check covers calls from the superclass constructor before source is assigned.
		if (source != null) source.setText(s);
	}

	/** Kiểm tra dữ liệu nhập vào ki tự */
	public boolean isValidInput(String s) {
		// Validation defers to a TextBox source. Any other source accepts all input.
		if (source instanceof TextBox) return ((TextBox) source).isValidInput(s);
		else return true;
	}
}
