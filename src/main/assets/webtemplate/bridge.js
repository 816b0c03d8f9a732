// The app's NativeBridge calls these functions; androidInterface is the bridge itself.
function decode(content) {
    try {
        return decodeURIComponent(escape(atob(content.replace(/\s/g, ''))));
    } catch (e) {
        return content;
    }
}
window.display = function (content) {
    document.getElementById('content').textContent = decode(content);
};
window.onNoConnectivity = function () {
    document.getElementById('status').textContent = 'No connectivity';
};
window.onBrowserResult = function () {
    document.getElementById('browser').textContent = 'Browser result received';
};
document.getElementById('query').textContent = decodeURIComponent(location.search.substring(1));
if (window.androidInterface) {
    if (!androidInterface.isConnected()) {
        window.onNoConnectivity();
    }
    if (androidInterface.getBrowserResultCount() > 0) {
        window.onBrowserResult();
    }
    var content = androidInterface.getContent();
    if (content) {
        window.display(content);
    }
}
