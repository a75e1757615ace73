/*
 * Models one square grid tile with a size, an integer value, a column and row, a type code and
 * display data, shown as a coloured panel with an optional centred label. _initialize must run
 * first. It calls innerInitialize, which makes _class_globals reset every field and create new
 * panel and label wrappers, then stores the arguments, builds the panel and adds the label. Panel
 * and text colours are read from the shared _starter._options object. _setvalue later updates the
 * value, the text and the panel colour together.
 */
package com.solrovik.slider;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clstile extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every tile shares one method table, which the first instance loads and later
     * instances reuse.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    // Creates the BA context on first use and runs Class_Globals
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.solrovik.slider.clstile");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Either branch runs _class_globals, so the fields are reset before _initialize overwrites
        // them.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.solrovik.slider.clstile.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
public int _size = 0;
public int _value = 0;
public int _column = 0;
public int _row = 0;
public int _tiletype = 0;
public Object _data = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public anywheresoftware.b4a.objects.LabelWrapper _label = null;
/**
 * _class_globals sets these codes to 0 for number, 1 for text and 2 for image, and _tiletype is
 * compared against them.
 */
public int _tile_type_number = 0;
public int _tile_type_text = 0;
public int _tile_type_image = 0;
public b4a.example.dateutils _dateutils = null;
public com.solrovik.slider.main _main = null;
public com.solrovik.slider.starter _starter = null;
public com.solrovik.slider.gameoptions _gameoptions = null;
public com.solrovik.slider.stats _stats = null;
public com.solrovik.slider.purchase _purchase = null;
public com.solrovik.slider.gameselect _gameselect = null;
public String  _addlabelview() throws Exception{
 // Only number and text tiles get a centred label
if ((_tiletype==_tile_type_number) || (_tiletype==_tile_type_text)) { 
_label.Initialize(ba,"");
_label.setTextSize((float) (40));
_label.setTextColor(_starter._options._gettextcolor());
_label.setTypeface(__c.Typeface.LoadFromAssets("comicbd.ttf"));
_label.setText(BA.ObjectToCharSequence(_data));
_label.setGravity(__c.Gravity.CENTER);
// The label fills the whole panel from 0,0 at size by size, so CENTER gravity puts the text in the
// middle of the tile.
_panel.AddView((android.view.View)(_label.getObject()),(int) (0),(int) (0),_size,_size);
 }
return "";
}
public String  _class_globals() throws Exception{
_size = 0;
_value = 0;
_column = 0;
_row = 0;
_tiletype = 0;
// This placeholder is replaced by the caller's data in _initialize.
_data = new Object();
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_tile_type_number = (int) (0);
_tile_type_text = (int) (1);
_tile_type_image = (int) (2);
return "";
}
public int  _getrow() throws Exception{
return _row;
}
public int  _getvalue() throws Exception{
return _value;
}
public int  _getcolumn() throws Exception{
return _column;
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
return _panel;
}
public int  _getdatanumber() throws Exception{
// The int cast truncates, so data "7" gives 7 and 7.9 gives 7. Non-numeric data fails in the
// conversion.
return (int) (BA.ObjectToNumber(_data));
}
public String  _initialize(anywheresoftware.b4a.BA _ba,int _sz,int _vl,int _col,int _rw,int _tt,Object _dt) throws Exception{
innerInitialize(_ba);
_size = _sz;
_value = _vl;
_column = _col;
_row = _rw;
_tiletype = _tt;
_data = _dt;
_initpanel();
_addlabelview();
return "";
}
public String  _initpanel() throws Exception{
_panel.Initialize(ba,"");
_panel.setWidth(_size);
_panel.setHeight(_size);
_panel.setColor(_starter._options._gettilecolor());
// The tag carries the tile's value as a boxed Integer.
_panel.setTag((Object)(_value));
return "";
}
public String  _setvalue(String _newvalue) throws Exception{
// Parsing as a double and then casting means "12" and "12.0" both give 12. Non-numeric text throws
// NumberFormatException before any field changes. _data keeps the original string, so the label
// shows "12.0" as written.
_value = (int)(Double.parseDouble(_newvalue));
_data = (Object)(_newvalue);
_label.setText(BA.ObjectToCharSequence(_data));
// The colour is read again from the options, so a changed tile colour takes effect on the next
// update.
_panel.setColor(_starter._options._gettilecolor());
return "";
}
public String  _settextcolor(int _color) throws Exception{
_label.setTextColor(_color);
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception{
BA.senderHolder.set(sender);
// No sub is handled here: the sender is recorded and SubNotFound is returned for every name.
return BA.SubDelegator.SubNotFound;
}
}
