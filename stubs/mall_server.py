#!/usr/bin/env python3
"""Stand-in for the mall web service, which can't be had here: a small working mall server on loopback.

The app is not changed to reach it: the JVM's proxy settings (-Dhttp.proxyHost=127.0.0.1
-Dhttp.proxyPort=PORT) send every http:// request here, and the absolute URI of the request line
says what is asked. It answers from mall_data.json beside it, and serves the PNGs of images/ by name.
Usage: mall_server.py [PORT]  (none or 0: a free port); prints the port it listens on as its first line.
"""
import json
import os
import sys
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
with open(os.path.join(HERE, 'mall_data.json'), encoding='utf-8') as f:
    DATA = json.load(f)
MESSAGES = []  # the messages that leave_message accepted
LOCK = threading.Lock()


def ok(**fields):
    return dict(status=1, **fields)


def refuse(msg):
    return {'status': 0, 'msg': msg}


def page_of(items, params, each):
    page, each = int(params.get('page', 1)), int(params.get('eachpage', each))
    return ok(total=len(items), data=items[(page - 1) * each:page * each])


def group_of(cate):
    return next((g['id'] for g in DATA['categories'] for c in g['children'] if c['id'] == cate), 0)


def product_list(p):
    items = DATA['products']
    city, pid = int(p.get('city_id', 0)), int(p.get('pid', 0))
    if city:
        items = [i for i in items if i['city_id'] == city]
    if pid:  # a category picks its own products, a group those of all its children
        items = [i for i in items if pid in (i['cate'], group_of(i['cate']))]
    order = p.get('orderby', '0')
    if order == '1':  # newest first
        items = sorted(items, key=lambda i: -i['id'])
    elif order == '2':  # cheapest first
        items = sorted(items, key=lambda i: float(i['price']))
    return page_of(items, p, 10)


def shop_details(p):
    shop = next((s for s in DATA['shops'] if str(s['sid']) == p.get('sid')), None)
    return ok(data=shop) if shop else refuse('商家不存在')


def leave_message(p):
    if not p.get('content', '').strip():
        return refuse('留言内容不能为空')
    with LOCK:
        MESSAGES.append(p)
    return ok(msg='留言成功')


ACTS = {
    'product_list': product_list,
    'products_cate': lambda p: ok(data=DATA['categories']),
    '_cate': lambda p: ok(data=DATA['categories']),
    'province_city': lambda p: ok(data=DATA['provinces']),
    'shop_details': shop_details,
    'leave_message': leave_message,
    'news': lambda p: page_of(DATA['news'], p, 10),
}


class Handler(BaseHTTPRequestHandler):

    def do_GET(self):
        name = os.path.basename(urlsplit(self.path).path)
        path = os.path.join(HERE, 'images', name)
        if not name.endswith('.png') or not os.path.isfile(path):
            return self.send_error(404)
        with open(path, 'rb') as f:
            self.reply(f.read(), 'image/png')

    def do_POST(self):
        url = urlsplit(self.path)
        body = self.rfile.read(int(self.headers.get('Content-Length', 0))).decode('utf-8')
        params = {k: v[-1] for k, v in parse_qs(url.query + '&' + body, keep_blank_values=True).items()}
        if url.path.endswith('/admin-ad/image.php'):
            answer = ok(data=DATA['ads'])
        elif url.path.endswith('/ios_index_1000_new.php'):
            act = ACTS.get(params.get('act'))
            try:
                answer = act(params) if act else refuse('未知操作')
            except ValueError:  # a number that is not one
                answer = refuse('参数错误')
        else:
            return self.send_error(404)
        self.reply(json.dumps(answer, ensure_ascii=False).encode('utf-8'), 'application/json; charset=utf-8')

    def reply(self, body, kind):
        self.send_response(200)
        self.send_header('Content-Type', kind)
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def log_message(self, *args):
        pass


if __name__ == '__main__':
    server = ThreadingHTTPServer(('127.0.0.1', int(sys.argv[1]) if len(sys.argv) > 1 else 0), Handler)
    print(server.server_address[1], flush=True)
    server.serve_forever()
