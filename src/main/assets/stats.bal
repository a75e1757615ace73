# plain text layout, read by the LayoutBuilder in stubs/: type name left top width height (dip)
Panel pnlstats 0 0 300 400
