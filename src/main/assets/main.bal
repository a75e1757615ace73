# plain text layout, read by the LayoutBuilder in stubs/: type name left top width height (dip)
Label lblgameid 5 440 150 30
Label lbltime 160 440 150 30
Label lblmoves 315 440 150 30
