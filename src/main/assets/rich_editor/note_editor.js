/**
 * The parts of the note editor that richeditor-android's rich_editor.js lacks: what RichInput calls
 * for the note screens. The page calls the app back through JSInterface: onPontChange with the
 * styles at the caret (getAllTag_v1), onPostCanvasCurrent with the id of the canvas drawn on.
 */

RE.lineColor = '#000000';
RE.lineWidth = 4;
RE.redoPaths = {};

// The styles at the caret, in the order of the note's style panel: bold, italic, underline,
// bullets, H1, H2, left, right, center
RE.getAllTag_v1 = function() {
    var block = document.queryCommandValue('formatBlock');
    return [document.queryCommandState('bold'), document.queryCommandState('italic'),
        document.queryCommandState('underline'), document.queryCommandState('insertUnorderedList'),
        block == 'h1', block == 'h2', document.queryCommandState('justifyLeft'),
        document.queryCommandState('justifyRight'), document.queryCommandState('justifyCenter')].join('_');
}

document.addEventListener("selectionchange", function() { JSInterface.onPontChange(RE.getAllTag_v1()); });

RE.setHeading1 = function() {
    RE.setHeading(1);
}

RE.setHeading2 = function() {
    RE.setHeading(2);
}

// The explanation's block on a line of its own (insertHTML merges a block's first line into the caret's line)
RE.insertTextAtCaret = function(html) {
    RE.insertHTML('<br>' + html);
}

RE.insertImageServeFromJava = function(url) {
    RE.insertHTML('<img src="' + url + '" alt="" /><br>');
}

RE.insertTable = function(cols, rows) {
    var row = '<tr>' + new Array(cols + 1).join('<td><br></td>') + '</tr>';
    RE.insertHTML('<table>' + new Array(rows + 1).join(row) + '</table><br>');
}

// Drawing: each canvas keeps its strokes in data-drawing, [{color, width, points: [[x, y], ...]}],
// so that they are saved with the note's HTML and drawn again when it is shown
RE.getPaths = function(canvas) {
    return JSON.parse(canvas.getAttribute('data-drawing') || '[]');
}

RE.drawPaths = function(canvas, paths) {
    var context = canvas.getContext('2d');
    context.clearRect(0, 0, canvas.width, canvas.height);
    context.lineCap = 'round';
    context.lineJoin = 'round';
    paths.forEach(function(path) {
        context.strokeStyle = path.color;
        context.lineWidth = path.width;
        context.beginPath();
        path.points.forEach(function(point, i) {
            if (i == 0) context.moveTo(point[0], point[1]); else context.lineTo(point[0], point[1]);
        });
        context.stroke();
    });
}

RE.setPaths = function(canvas, paths) {
    canvas.setAttribute('data-drawing', JSON.stringify(paths));
    RE.drawPaths(canvas, paths);
}

// Draws each canvas of the note; where the note is edited, the finger draws on them
RE.initDrawCanvas = function(editable) {
    var canvases = RE.editor.querySelectorAll('canvas.draw-canvas');
    for (var i = 0; i < canvases.length; i++) {
        RE.initCanvas(canvases[i], editable);
    }
}

RE.initCanvas = function(canvas, editable) {
    RE.drawPaths(canvas, RE.getPaths(canvas));
    if (!editable) return;
    var path = null;
    canvas.addEventListener('pointerdown', function(e) {
        path = {color: RE.lineColor, width: RE.lineWidth, points: [[e.offsetX, e.offsetY]]};
        RE.redoPaths[canvas.id] = [];
        JSInterface.onPostCanvasCurrent(canvas.id);
    });
    canvas.addEventListener('pointermove', function(e) {
        if (!path) return;
        path.points.push([e.offsetX, e.offsetY]);
        RE.drawPaths(canvas, RE.getPaths(canvas).concat([path]));
    });
    canvas.addEventListener('pointerup', function() {
        if (!path) return;
        RE.setPaths(canvas, RE.getPaths(canvas).concat([path]));
        path = null;
    });
}

RE.insertCanvasAtCaret = function() {
    var id = 'canvas-' + Date.now();
    RE.insertHTML('<canvas id="' + id + '" class="draw-canvas" width="' + RE.editor.clientWidth + '" height="300" data-drawing="[]"></canvas><br>');
    RE.initCanvas(document.getElementById(id), true);
    JSInterface.onPostCanvasCurrent(id);
}

RE.undoCanvas = function(id) {
    var canvas = document.getElementById(id);
    var paths = RE.getPaths(canvas);
    if (paths.length == 0) return;
    (RE.redoPaths[id] = RE.redoPaths[id] || []).push(paths.pop());
    RE.setPaths(canvas, paths);
}

RE.redoCanvas = function(id) {
    var canvas = document.getElementById(id);
    if (!RE.redoPaths[id] || RE.redoPaths[id].length == 0) return;
    RE.setPaths(canvas, RE.getPaths(canvas).concat([RE.redoPaths[id].pop()]));
}

RE.setMyColor = function(color) {
    RE.lineColor = color;
}

RE.setLineWidth = function(width) {
    RE.lineWidth = width;
}
