// 替身（stand-in）：代替 SendCloud 邮件接口（SendCloudUtil 调用）与腾讯信鸽推送 v3（XgPushServiceImpl 调用）。
// 只在本机 127.0.0.1 上接收请求，记下收到的内容，不真正发送任何邮件或推送。
// GET /received 返回至今收到的全部请求（路径与参数），供测试和试用读取。
// 启动：node stubs/notify-stub.js   （端口取环境变量 NOTIFY_STUB_PORT，默认 4570）
const http = require('http');
const querystring = require('querystring');

const port = Number(process.env.NOTIFY_STUB_PORT || 4570);
const received = [];

http.createServer((req, res) => {
  const url = new URL(req.url, 'http://127.0.0.1');
  // 每次应答后关闭连接：客户端不会复用已被本替身关掉的空闲连接
  res.setHeader('Connection', 'close');
  if (req.method === 'GET' && url.pathname === '/received') {
    res.writeHead(200, { 'Content-Type': 'application/json;charset=UTF-8' });
    res.end(JSON.stringify(received));
    return;
  }
  let body = '';
  req.setEncoding('utf8');
  req.on('data', (chunk) => { body += chunk; });
  req.on('end', () => {
    const json = (req.headers['content-type'] || '').includes('json');
    const params = json ? JSON.parse(body || '{}') : querystring.parse(body);
    received.push({ path: url.pathname, params, time: new Date().toISOString() });
    res.writeHead(200, { 'Content-Type': 'application/json;charset=UTF-8' });
    // 信鸽与 SendCloud 各自的成功应答格式
    res.end(JSON.stringify(url.pathname.startsWith('/v3/push')
      ? { ret_code: 0, err_msg: '', push_id: String(received.length) }
      : { result: true, statusCode: 200, message: '请求成功', info: {} }));
  });
}).listen(port, '127.0.0.1', () => console.log(`notify stub on 127.0.0.1:${port}`));
