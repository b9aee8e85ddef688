#!/usr/bin/env python3
"""Stand-in for the weather app's server (the real one behind Config.BASE_URL can't be reached here).

Serves the calls that ApiService makes, from weather_data.json beside this file: the weather of a city
(or of the device's city, by channel) built for today's date, the city search, the app version with
its download, and the ad list. Temperatures are in °F, payloads under "data" as the app reads them.

    python3 stubs/weather_server.py PORT      (0 picks a free port; the port is printed)
"""
import datetime, json, math, os, struct, sys, zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

DATA = json.load(open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'weather_data.json'), encoding='utf-8'))
CONDITIONS = {'clear-day': 'Clear', 'partly-cloudy-day': 'Partially cloudy', 'cloudy': 'Overcast', 'rain': 'Rain',
              'showers-day': 'Rain showers', 'thunder-rain': 'Thunderstorm', 'thunder-showers-day': 'Thunder showers',
              'snow': 'Snow', 'snow-showers-day': 'Snow showers', 'fog': 'Fog', 'wind': 'Windy'}


def find(name):
    return next((c for c in DATA['cities'] if c['City'].lower() == (name or '').strip().lower()), None)


def forecast(city, today):
    """Seven days from today: a seasonal mean for each date, moved by a few degrees from day to day,
    and the day's swing spread over its hours."""
    days = []
    for i in range(7):
        date = today + datetime.timedelta(days=i)
        doy = date.timetuple().tm_yday
        mean = city['mean'] + city['season'] * math.cos(2 * math.pi * (doy - 200) / 365.25) + 4 * math.sin(doy * 1.7 + city['lat'])
        half = city['swing'] / 2
        icon = city['icons'][(doy + i) % len(city['icons'])]
        hours = [{'datetime': '%02d:00:00' % h, 'datetimeEpoch': int(datetime.datetime(date.year, date.month, date.day, h).timestamp()),
                  'temp': round(mean + half * math.sin(2 * math.pi * (h - 9) / 24), 1), 'icon': icon,
                  'conditions': CONDITIONS[icon], 'humidity': 60.0} for h in range(24)]
        days.append({'datetime': date.isoformat(), 'datetimeEpoch': hours[0]['datetimeEpoch'],
                     'tempmax': round(mean + half, 1), 'tempmin': round(mean - half, 1), 'temp': round(mean, 1),
                     'icon': icon, 'conditions': CONDITIONS[icon], 'description': CONDITIONS[icon], 'hours': hours})
    return days


def weather(city):
    now = datetime.datetime.now()
    days = forecast(city, now.date())
    hour = days[0]['hours'][now.hour]
    address = '%s,%s' % (city['lat'], city['lon'])
    return {'address': address, 'resolvedAddress': address, 'country': city['State'],
            'latitude': city['lat'], 'longitude': city['lon'], 'timezone': city['timezone'], 'tzoffset': 0,
            'queryCost': 1, 'description': days[0]['description'], 'alerts': [],
            'cityinfo': {'city': city['City'], 'country': city['State'], 'latitude': city['lat'], 'longitude': city['lon']},
            'currentConditions': dict(hour, datetime=now.strftime('%H:%M:%S'), datetimeEpoch=int(now.timestamp())),
            'days': days}


def png(rgb):
    """A 16x16 image of one colour, for an ad picture."""
    raw = b''.join(b'\0' + bytes(rgb) * 16 for _ in range(16))
    chunk = lambda t, d: struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d))
    return b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', 16, 16, 8, 2, 0, 0, 0)) + \
        chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b'')


class Handler(BaseHTTPRequestHandler):
    def send(self, body, kind='application/json'):
        if not isinstance(body, bytes):
            body = json.dumps({'code': 200, 'msg': 'ok', 'data': body}).encode()
        self.send_response(200)
        self.send_header('Content-Type', kind)
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_GET(self):
        url = urlparse(self.path)
        q = {k: v[0] for k, v in parse_qs(url.query).items()}
        base = 'http://%s:%d' % self.server.server_address[:2]
        if url.path == '/wheateapi/getWeather':
            city = find(q['city']) if 'city' in q else find(DATA['channels'].get(q.get('channel', '')))
            self.send(weather(city) if city else None)
        elif url.path == '/wheateapi/city/search':
            word = q.get('city', '').strip().lower()
            found = [{k: c[k] for k in ('City', 'State', 'Country')} for c in DATA['cities'] if word and word in c['City'].lower()]
            self.send(found or None)
        elif url.path == '/appapi/appinfo/getVersion':
            latest = DATA['version']
            newer = int(q.get('version', '0') or 0) < latest['code']
            self.send({'appId': q.get('appId', ''), 'channel': q.get('channel', ''), 'teldavan_type': q.get('teldavan_type', ''),
                       'model': q.get('model', ''), 'version': str(latest['code']), 'tip': latest['tip'],
                       'downLink': '%s/download/weather-%d.apk' % (base, latest['code'])} if newer else None)
        elif url.path.startswith('/download/'):
            size = DATA['version']['size']
            self.send(bytes((i * 31 + 7) % 256 for i in range(size)), 'application/vnd.android.package-archive')
        elif url.path.startswith('/ads/'):
            self.send(png(zlib.crc32(url.path.encode()).to_bytes(4, 'big')[:3]), 'image/png')
        else:
            self.send_error(404)

    def do_POST(self):
        if urlparse(self.path).path == '/appapi/ad/contents':
            base = 'http://%s:%d' % self.server.server_address[:2]
            self.send([{'title': a['title'], 'redirectUrl': a['redirectUrl'], 'imgUrl': '%s/ads/%s.png' % (base, a['img'])}
                       for a in DATA['ads']])
        else:
            self.send_error(404)

    def log_message(self, *args):
        pass


if __name__ == '__main__':
    server = ThreadingHTTPServer(('127.0.0.1', int(sys.argv[1]) if len(sys.argv) > 1 else 0), Handler)
    print('listening on %d' % server.server_address[1], flush=True)
    server.serve_forever()
